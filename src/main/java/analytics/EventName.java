/*
 * Contract for anything that supplies an analytics event name as a string.
 */
package analytics;

public interface EventName {
    String getName();
}
