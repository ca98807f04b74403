// Stand-in for the BoomMenu UI library (com.nightonke.boommenu), which no registry here serves.
package com.nightonke.boommenu;

/** The kind of buttons that the menu shows. */
public enum ButtonEnum {
    TextInsideCircle
}
