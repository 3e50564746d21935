/*
 * Holds a three-level tree of areas: each province holds a list of cities and each city a list of
 * counties, with every level giving an id and a pickerViewText; only getters exist, so a level
 * missing from the answer leaves its list null.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Provinces, their cities and counties for the area picker (MyAPI.getAllArea). */
public class AllAreaBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String pickerViewText;
        private List<CityBean> city;

        public int getId() {
            return id;
        }

        public String getPickerViewText() {
            return pickerViewText;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public static class CityBean {
            private int id;
            private String pickerViewText;
            private List<CountyBean> county;

            public int getId() {
                return id;
            }

            public String getPickerViewText() {
                return pickerViewText;
            }

            public List<CountyBean> getCounty() {
                return county;
            }

            public static class CountyBean {
                private int id;
                private String pickerViewText;

                /**
                 * Only CountyBean declares a constructor, so county entries can be built in code
                 * as well as read from an answer; declaring it removes Java's implicit no-argument
                 * constructor for this class.
                 */
                public CountyBean(int id, String pickerViewText) {
                    this.id = id;
                    this.pickerViewText = pickerViewText;
                }

                public int getId() {
                    return id;
                }

                public String getPickerViewText() {
                    return pickerViewText;
                }
            }
        }
    }
}
