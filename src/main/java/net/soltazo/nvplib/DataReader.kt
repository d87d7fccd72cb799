package net.soltazo.nvplib

/**
 * Sends one command APDU to the pen and returns its response APDU.
 */
interface DataReader {
    fun readData(input: ByteArray): ByteArray
}
