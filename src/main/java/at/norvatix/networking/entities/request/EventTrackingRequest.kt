/*
 * Wraps one EventTrackingData in a BaseRequestDataset tagged "tracking" and "event".
 */
package at.norvatix.networking.entities.request

class EventTrackingRequest(val event: EventTrackingData) : BaseRequestDataset("tracking", "event")
