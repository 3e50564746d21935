/*
 * Holds one page of papers, each with an id, a name and a type text, plus the int total.
 * paper_data is null when absent. Comparing total with the papers loaded so far, for example 25
 * against 20, shows whether more remain.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to the paper list call: a page of papers and their total. */
public class SubjectTypeInforBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PaperDataBean> paper_data;
        private int total;

        public List<PaperDataBean> getPaper_data() {
            return paper_data;
        }

        public int getTotal() {
            return total;
        }

        public static class PaperDataBean {
            private int id;
            private String paperName;
            private String paperType;

            public int getId() {
                return id;
            }

            public String getPaperName() {
                return paperName;
            }

            public String getPaperType() {
                return paperType;
            }
        }
    }
}
