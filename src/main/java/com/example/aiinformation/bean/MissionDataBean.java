package com.example.aiinformation.bean;

/** Tasks of the task centre (MyAPI.missionData); a DataBean is one task and its reward. */
public class MissionDataBean {

    public static class DataBean {
        private int t_id;
        private int briefing;
        private int reward;
        private int g;

        public int getT_id() {
            return t_id;
        }

        public int getBriefing() {
            return briefing;
        }

        public int getReward() {
            return reward;
        }

        public void setG(int g) {
            this.g = g;
        }
    }
}
