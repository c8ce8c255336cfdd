// Stand-in for Google UMP's UserMessagingPlatform: MainActivity only keeps a field of this type.
package consent;

public final class ConsentManager {
}
