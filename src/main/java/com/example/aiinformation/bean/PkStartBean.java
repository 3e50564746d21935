/*
 * Carries a status code and four feature switches, each an open flag plus a laver level. The four
 * nested classes have identical fields but stay separate types, so code reading one switch cannot
 * be handed another by mistake. Adding a fifth feature means a new class plus a field and getter
 * in DataBean. A switch absent from the data reads as null, and the ints inside a present switch
 * read as 0.
 */
package com.example.aiinformation.bean;

/** Answer to VipAPI.pk_start: which PK features are open, and the level that opens each. */
public class PkStartBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PkBean pk;
        private BangBean bang;
        private CatBean cat;
        private ShopBean shop;

        public PkBean getPk() {
            return pk;
        }

        public BangBean getBang() {
            return bang;
        }

        public CatBean getCat() {
            return cat;
        }

        public ShopBean getShop() {
            return shop;
        }

        public static class PkBean {
            /**
             * open is an int, not a boolean, and nothing here checks which values it may hold.
             */
            private int open;
            private int laver;

            public int getOpen() {
                return open;
            }

            public int getLaver() {
                return laver;
            }
        }

        public static class BangBean {
            private int open;
            private int laver;

            public int getOpen() {
                return open;
            }

            public int getLaver() {
                return laver;
            }
        }

        public static class CatBean {
            private int open;
            private int laver;

            public int getOpen() {
                return open;
            }

            public int getLaver() {
                return laver;
            }
        }

        public static class ShopBean {
            private int open;
            private int laver;

            public int getOpen() {
                return open;
            }

            public int getLaver() {
                return laver;
            }
        }
    }
}
