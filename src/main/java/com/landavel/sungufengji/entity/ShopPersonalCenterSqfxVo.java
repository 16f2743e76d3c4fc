/*
 * Groups an agreement String with two nested parts: a StoreDataBean of three store and team names,
 * and a user object of the separately declared UserBean type. Every reference starts null and is
 * set only through its setter. A reader therefore calls getStore_data() or getUser() and checks
 * for null before reading deeper.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterSqfxVo {
    private String agreement;
    private StoreDataBean store_data;
    private UserBean user;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public StoreDataBean getStore_data() {
        return store_data;
    }

    public void setStore_data(StoreDataBean store_data) {
        this.store_data = store_data;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested, so it can be built on its own without an outer instance. Its three names are
     * independent Strings, and nothing checks any link between them.
     */
    public static class StoreDataBean {
        private String root_store_name;
        private String supplier_store_name;
        private String team_name;

        public String getRoot_store_name() {
            return root_store_name;
        }

        public void setRoot_store_name(String root_store_name) {
            this.root_store_name = root_store_name;
        }

        public String getSupplier_store_name() {
            return supplier_store_name;
        }

        public void setSupplier_store_name(String supplier_store_name) {
            this.supplier_store_name = supplier_store_name;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }
    }
}
