package device;

/**
 * The source of device values kept next to a locked pair of holders.
 */
public final class DeviceProvider {
}
