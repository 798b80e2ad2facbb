/*
 * Gson target for a quiz question pushed to the room, nested as data, then question. Only items
 * and limitTime have getters: TCVodControllerLarge reads them to draw the time label and one
 * button per option, while the other fields are only stored.
 */
package com.jalnorio.wtylivekit.liveplayer.bean;

public class TCPPTQuestionBean {

    private DataBean data;

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {

        private QuestionBean question;

        public QuestionBean getQuestion() { return question; }

        public void setQuestion(QuestionBean question) { this.question = question; }

        public static class QuestionBean {

            private String productCode, roomCode, loginId, nickName, rightAnswer;
            private String items; // 选项，逗号分隔
            /**
             * Whole-number JSON values fit here; a fractional value or one beyond int range makes
             * Gson throw while parsing.
             */
            private int timePoint, type, id, createTime;
            /**
             * Shown as seconds in the quiz header; for example, 30 yields a 30-second limit label.
             */
            private int limitTime;

            public void setProductCode(String productCode) { this.productCode = productCode; }

            public void setRoomCode(String roomCode) { this.roomCode = roomCode; }

            public void setLoginId(String loginId) { this.loginId = loginId; }

            public void setNickName(String nickName) { this.nickName = nickName; }

            public void setRightAnswer(String rightAnswer) { this.rightAnswer = rightAnswer; }

            /**
             * showAnswerLayout splits this on commas, so it must be non-null when a quiz is shown.
             */
            public String getItems() { return items; }

            public void setItems(String items) { this.items = items; }

            public void setTimePoint(int timePoint) { this.timePoint = timePoint; }

            public void setType(int type) { this.type = type; }

            public int getLimitTime() { return limitTime; }

            public void setLimitTime(int limitTime) { this.limitTime = limitTime; }

            public void setId(int id) { this.id = id; }

            public void setCreateTime(int createTime) { this.createTime = createTime; }
        }
    }
}
