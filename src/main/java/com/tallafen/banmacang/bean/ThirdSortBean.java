package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Scheme filters by color and by style. The entries fill ProgrammePopWindow, which works on
 * ProgrammeBean.
 */
public class ThirdSortBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TypeBean> color;
        private List<TypeBean> style;

        public List<TypeBean> getColor() {
            return color;
        }

        public List<TypeBean> getStyle() {
            return style;
        }

        /**
         * One filter entry; choose is local state of the popup.
         */
        public static class TypeBean implements ProgrammeBean {
            private String id;
            private String name;
            private boolean choose;

            @Override
            public String getTypeName() {
                return name;
            }

            @Override
            public String getTypeId() {
                return id;
            }

            @Override
            public boolean isChoose() {
                return choose;
            }

            @Override
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
