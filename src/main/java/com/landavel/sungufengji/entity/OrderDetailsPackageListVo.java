/*
 * Holds the shipping details of one package as strings: express company, express code and tracking
 * number. Each has a plain getter and setter with no validation, and any field left unset stays
 * null.
 */
package com.landavel.sungufengji.entity;

public class OrderDetailsPackageListVo {
    private String express_code;
    private String express_company;
    private String express_no;

    public String getExpress_code() {
        return express_code;
    }

    public void setExpress_code(String express_code) {
        this.express_code = express_code;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }
}
