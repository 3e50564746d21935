package com.example.aiinformation.bean;

import java.util.List;

/** Tasks of the task centre (MyAPI.missionData); a DataBean is one task, its reward and its state g (1 not done, 2 to claim, 3 claimed). */
public class MissionDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * g is the only field with a setter. setG changes only this local copy of the task.
     */
    public static class DataBean {
        private int t_id;
        private int type;
        private String name;
        /**
         * briefing and reward are ints and read 0 when absent.
         */
        private int briefing;
        private int reward;
        private int g;

        public int getT_id() {
            return t_id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getBriefing() {
            return briefing;
        }

        public int getReward() {
            return reward;
        }

        public int getG() {
            return g;
        }

        public void setG(int g) {
            this.g = g;
        }
    }
}
