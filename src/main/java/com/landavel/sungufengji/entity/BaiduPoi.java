/*
 * Groups a single ResultBean that describes a location result. It holds an AddressComponentBean
 * with province, city and district, a LocationBean with lat and lng, a list of PoisBean places and
 * a sematic_description string. Each PoisBean has an address, a name and a PointBean with x and y
 * values. The outer class has no members of its own, and unlike the types in BaiduAddress, none of
 * these types implements Serializable.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class BaiduPoi {
    public static class ResultBean {
        private AddressComponentBean addressComponent;
        private LocationBean location;
        private List<PoisBean> pois;
        /**
         * The spelling sematic_description is part of the accessor names, so the bean property is
         * sematic_description; renaming the field and its accessors changes the property name that
         * any name-based binding looks for.
         */
        private String sematic_description;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponentBean addressComponent) {
            this.addressComponent = addressComponent;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public List<PoisBean> getPois() {
            return pois;
        }

        public void setPois(List<PoisBean> pois) {
            this.pois = pois;
        }

        public String getSematic_description() {
            return sematic_description;
        }

        public void setSematic_description(String sematic_description) {
            this.sematic_description = sematic_description;
        }

        public static class AddressComponentBean {
            private String city;
            private String district;
            private String province;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }
        }

        /**
         * This is a separate type from BaiduAddress.ResultsBean.LocationBean even though both hold
         * lat and lng, so moving a coordinate between them means copying the two values by hand.
         */
        public static class LocationBean {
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

        public static class PoisBean {
            private String addr;
            private String name;
            private PointBean point;

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public PointBean getPoint() {
                return point;
            }

            public void setPoint(PointBean point) {
                this.point = point;
            }

            public static class PointBean {
                /**
                 * x and y are plain doubles that default to 0.0. Nothing here ties them to lat and
                 * lng, so converting between PointBean and LocationBean is left to callers.
                 */
                private double x;
                private double y;

                public double getX() {
                    return x;
                }

                public void setX(double x) {
                    this.x = x;
                }

                public double getY() {
                    return y;
                }

                public void setY(double y) {
                    this.y = y;
                }
            }
        }
    }
}
