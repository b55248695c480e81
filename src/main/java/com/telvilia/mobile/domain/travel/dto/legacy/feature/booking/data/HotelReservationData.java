/*
 * Serializable record of a hotel booking search: a name, check-in and check-out strings, a list of
 * integers for persons, and either a product id or a region id chosen by a private HOTEL or REGION
 * type. The static factories fix the type, createWithData rebuilds a copy from another instance,
 * and setHotelType and setRegionType switch the type while storing the matching id. Setting one id
 * through its setter blanks the other to an empty string.
 */
package com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data;

import androidx.annotation.Keep;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class HotelReservationData implements Serializable, VO {
    @Keep
    private enum Type {
        HOTEL,
        REGION;

        public boolean isHotel() {
            return this == HOTEL;
        }

        public boolean isRegion() {
            return this == REGION;
        }
    }

    private String checkIn;
    private String checkOut;
    private String name;
    private List<Integer> persons;
    private String productId;
    private String regionId;
    private Type type;

    /**
     * type must not be null, since isRegion is called on it; the id goes to regionId for REGION
     * and to productId otherwise, leaving the other id null rather than the empty string the
     * setters use.
     */
    public HotelReservationData(Type type, String name, String id, String checkIn, String checkOut, List<Integer> persons) {
        this.type = type;
        this.name = name;
        if (type.isRegion()) {
            this.regionId = id;
        } else {
            this.productId = id;
        }

        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.persons = persons;
    }

    public static HotelReservationData createWithData(HotelReservationData source) {
        // Picks the id that matches the source's type, so the copy keeps the same type and id; the
        // persons list is passed by reference and stays shared with the source.
        String id = source.isHotel() ? source.getProductId() : source.regionId;
        return new HotelReservationData(source.type, source.getName(), id, source.getCheckIn(), source.getCheckOut(), source.getPersons());
    }

    public static HotelReservationData createWithHotel(String name, String productId, String checkIn, String checkOut, List<Integer> persons) {
        return new HotelReservationData(Type.HOTEL, name, productId, checkIn, checkOut, persons);
    }

    public static HotelReservationData createWithRegion(String name, String regionId, String checkIn, String checkOut, List<Integer> persons) {
        return new HotelReservationData(Type.REGION, name, regionId, checkIn, checkOut, persons);
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getPersons() {
        return persons;
    }

    public String getProductId() {
        return productId;
    }

    public String getRegionId() {
        return regionId;
    }

    public boolean isHotel() {
        return type.isHotel();
    }

    public boolean isRegion() {
        return type.isRegion();
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    /**
     * Example: after createWithRegion with region id r1, setHotelType with p9 leaves type HOTEL,
     * productId p9 and regionId empty.
     */
    public void setHotelType(String productId) {
        type = Type.HOTEL;
        setProductId(productId);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersons(List<Integer> persons) {
        this.persons = persons;
    }

    public void setProductId(String productId) {
        this.productId = productId;
        this.regionId = "";
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
        this.productId = "";
    }

    public void setRegionType(String regionId) {
        type = Type.REGION;
        setRegionId(regionId);
    }
}
