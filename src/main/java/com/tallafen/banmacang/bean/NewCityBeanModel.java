/*
 * Models a three-level region tree for a contrarywind picker: top entries, their ChildrenBeanX
 * children and those children's ChildrenBean entries. Every level implements IPickerViewData, and
 * getPickerViewText returns the entry's name. The picker therefore shows names, while id and
 * area_code stay available for lookups. Only the top level has setChildren, and the two lower
 * levels also have a name-only constructor, so branches can be built or replaced locally.
 */
package com.tallafen.banmacang.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Province, city and district tree for the address picker.
 */
public class NewCityBeanModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Wraps the top level list. The list is null when the response omits it, because nothing
     * initializes the field.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements IPickerViewData {
            private String id;
            private String area_code;
            private String name;
            private List<ChildrenBeanX> children;

            public String getId() {
                return id;
            }

            public String getArea_code() {
                return area_code;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            /**
             * Replaces the whole second level of this entry, for example with ChildrenBeanX
             * objects built by the name-only constructor.
             */
            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            public static class ChildrenBeanX implements IPickerViewData {
                private String id;
                private String area_code;
                private String name;
                private List<ChildrenBean> children;

                public ChildrenBeanX() {
                }

                /**
                 * Sets only the name. id, area_code and children stay null, so the picker can show
                 * the entry but id lookups return null.
                 */
                public ChildrenBeanX(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public String getArea_code() {
                    return area_code;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                @Override
                public String getPickerViewText() {
                    return name;
                }

                public static class ChildrenBean implements IPickerViewData {
                    private String id;
                    private String area_code;
                    private String name;

                    public ChildrenBean() {
                    }

                    /**
                     * Name-only leaf. id and area_code stay null.
                     */
                    public ChildrenBean(String name) {
                        this.name = name;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getArea_code() {
                        return area_code;
                    }

                    @Override
                    public String getPickerViewText() {
                        return name;
                    }
                }
            }
        }
    }
}
