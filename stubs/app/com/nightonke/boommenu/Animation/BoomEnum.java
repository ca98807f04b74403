// Stand-in for the BoomMenu UI library (com.nightonke.boommenu), which no registry here serves.
package com.nightonke.boommenu.Animation;

/** The paths along which the buttons open; the last one picks any of the others. */
public enum BoomEnum {
    LINE, PARABOLA, RANDOM
}
