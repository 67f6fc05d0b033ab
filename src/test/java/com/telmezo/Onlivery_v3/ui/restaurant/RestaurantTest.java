package com.telmezo.Onlivery_v3.ui.restaurant;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;

import org.junit.Test;

public class RestaurantTest extends AppTest {

    private Device home() {
        start();
        device.tap("textviewLocation");
        device.type("text1", "Hamra");
        device.type("text2", "33.897");
        device.type("input", "35.48");
        device.tap("button1");
        device.tap("buttonConfirm");
        device.tap("buttonConfirm");
        return device;
    }

    @Test
    public void explore() {
        home();
        device.tap("cardView", 1);
        System.out.println(device.screen());
    }
}
