/*
 * Holds one page of comments: the paging numbers and a list of entries, each with an id, the text,
 * the author's name and picture, a date, a support count and an is_support value. There are only
 * getters, so code that reads a built object cannot change it.
 */
package com.example.aiinformation.aliyunplayer.bean;

import java.util.List;

/** One page of course comments (MyAPI.getCommentInfor). */
public class CommentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An object built without these values reads 0 for the int fields and null for list, so
         * list must be checked before it is iterated.
         */
        private int pageCount;
        private int last_page;
        private List<ListBean> list;

        public int getPageCount() {
            return pageCount;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int comment_id;
            private String content;
            private String user_name;
            private String profile_picture;
            private String create_date;
            private int support_total;
            private int is_support;
            private int pageCount;

            public int getComment_id() {
                return comment_id;
            }

            public String getContent() {
                return content;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getProfile_picture() {
                return profile_picture;
            }

            public String getCreate_date() {
                return create_date;
            }

            public int getSupport_total() {
                return support_total;
            }

            public int getIs_support() {
                return is_support;
            }

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
