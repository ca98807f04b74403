// Stand-in for the BoomMenu UI library (com.nightonke.boommenu), which no registry here serves.
package com.nightonke.boommenu.BoomButtons;

/** Where the opened buttons are placed. */
public enum ButtonPlaceEnum {
    /**
     * One value only; BoomMenu's enum has many placements.
     */
    SC_9_1
}
