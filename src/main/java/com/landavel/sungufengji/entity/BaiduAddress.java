/*
 * The outer class has no fields or methods and only groups ResultsBean. ResultsBean describes one
 * place by address, area, city, province and name, plus a LocationBean that holds lat and lng
 * doubles.
 */
package com.landavel.sungufengji.entity;

import java.io.Serializable;

public class BaiduAddress {
    /**
     * Serializable works here only because LocationBean, the one field that is neither a String
     * nor a primitive, is Serializable too; a new field of a non-serializable type would make
     * serialization throw NotSerializableException. No serialVersionUID is declared, so the
     * runtime computes one from the class shape, and adding or removing fields makes earlier
     * serialized instances fail to load.
     */
    public static class ResultsBean implements Serializable {
        private String address;
        private String area;
        private String city;
        private LocationBean location;
        private String name;
        private String province;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public static class LocationBean implements Serializable {
            /**
             * Primitive doubles default to 0.0, so an unset location reads as the point 0.0, 0.0
             * rather than as missing.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
