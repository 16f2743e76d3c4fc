/*
 * Combines a team part (DrpTeamBean with logo and name), a store part (StoreBean with intro and
 * name) and a list of label Strings. Both nested classes have a name field but are distinct types,
 * so a value of one cannot be passed where the other is expected.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ShopPersonalCenterTdglVo {
    private DrpTeamBean drp_team;
    private StoreBean store;
    /**
     * Starts null rather than empty; setTeam_member_label_arr keeps the given list itself, so
     * edits made through either reference are shared.
     */
    private List<String> team_member_label_arr;

    public DrpTeamBean getDrp_team() {
        return drp_team;
    }

    public void setDrp_team(DrpTeamBean drp_team) {
        this.drp_team = drp_team;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public List<String> getTeam_member_label_arr() {
        return team_member_label_arr;
    }

    public void setTeam_member_label_arr(List<String> team_member_label_arr) {
        this.team_member_label_arr = team_member_label_arr;
    }

    public static class DrpTeamBean {
        private String logo;
        private String name;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class StoreBean {
        private String intro;
        private String name;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
