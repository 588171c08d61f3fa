// Small stand-in for the me.leefeng.citypicker library: receives the picked place.
package me.leefeng.citypicker;

public interface CityPickerListener {
    void getCity(String city);
}
