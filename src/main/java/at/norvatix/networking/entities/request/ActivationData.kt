package at.norvatix.networking.entities.request

/**
 * The code a guest got by mail after a chat request, with the client and device it is sent from.
 */
class ActivationData(
    val activationCode: Long,
    val userId: Long,
    val clientId: Int,
    val appVersion: String,
    val deviceId: String,
    val buildNo: Int,
    val deviceName: String,
    val osVersion: String)
