package app.connectivity

/**
 * Why the cloud-config trigger asks for a refresh: the periodic timer, the screen turning on or off
 * (the broadcasts the monitor listens to), or the device's network becoming usable.
 */
enum class DispatchReason {
    PERIODIC, SCREEN_ON, SCREEN_OFF, PRIMARY_BROADCAST, SECONDARY_BROADCAST, NETWORK_AVAILABLE,
}

/** The trigger config under the name the start-up and PeriodicDispatcher use. */
typealias TriggerConfig = CloudConfigTriggerConfig
