package com.hd.mqtt

import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.io.Closeable
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/**
 * A mosquitto broker of the test's own on a free port of 127.0.0.1 (Debian's mosquitto, which
 * .ci/run installs), and plain Paho clients for the server's side.
 */
class Broker : Closeable {
    val port = ServerSocket(0).use { it.localPort }
    val url = "tcp://127.0.0.1:$port"
    private val process: Process

    init {
        val bin = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() } ?: "mosquitto"
        process = ProcessBuilder(bin, "-p", "$port").redirectErrorStream(true)
            .redirectOutput(File("target/mosquitto-$port.log")).start()
        val end = System.currentTimeMillis() + 5000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process.isAlive && System.currentTimeMillis() < end) { "mosquitto did not start on $port" }
            Thread.sleep(50)
        }
    }

    fun client(id: String) = MqttClient(url, id, MemoryPersistence()).apply { connect() }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
