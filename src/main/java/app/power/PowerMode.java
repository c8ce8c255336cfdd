/*
 * Two power settings, LOW_POWER and HIGH_SPEED, with no attached data.
 */
package app.power;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
