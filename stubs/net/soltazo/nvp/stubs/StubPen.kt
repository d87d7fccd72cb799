/*
 * Stand-in for the insulin pen, a device that can't be had here. It plays an NFC Forum Type 4 tag
 * whose NDEF file carries NFC PHDC records, behind which an IEEE 11073-20601 agent holds its own
 * serial, model, relative clock and doses. It answers each APDU from what it is asked and what it
 * holds. ShadowPenIsoDep hands it the APDUs that the app sends through IsoDep.transceive.
 */
package net.soltazo.nvp.stubs

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.TagTechnology
import android.os.Bundle
import java.io.IOException
import java.nio.ByteBuffer
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

/**
 * doses are (time in ms since the epoch, tenths of a unit). The pen offers protocol, drops out of
 * the field after loseAfter APDUs, and sends entriesPerEvent entries per segment event, newest first.
 */
class StubPen(
    private val serial: String,
    private val model: String,
    doses: List<Pair<Long, Int>>,
    private val protocol: Int = 20601,
    var loseAfter: Int = Int.MAX_VALUE,
    private val entriesPerEvent: Int = 3,
) {
    private val entries = doses.sortedByDescending { it.first }
    private val clockStart = (doses.minOfOrNull { it.first } ?: System.currentTimeMillis()) - 3_600_000
    private val file = ByteArray(1024)
    private var selected = ""
    private var associated = false
    private var nextEntry = -1
    private var invokeId = 0
    var apdus = 0
        private set
    var released = false
        private set
    var eventsSent = 0
        private set

    /** Brings the pen to the phone: the app's reader mode gets its tag. */
    fun present(context: Context) {
        current = this
        val tag = Tag.createMockTag(serial.toByteArray(), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        shadowOf(NfcAdapter.getDefaultAdapter(context)).dispatchTagDiscovered(tag)
    }

    fun transceive(apdu: ByteArray): ByteArray {
        if (++apdus > loseAfter) throw IOException("Tag was lost.")
        val command = ByteBuffer.wrap(apdu)
        val instruction = command.getShort().toInt() and 0xFFFF
        val offset = command.getShort().toInt() and 0xFFFF
        val length = if (command.hasRemaining()) command.get().toInt() and 0xFF else 0
        val data = ByteArray(minOf(length, command.remaining())).also { command.get(it) }
        return when {
            instruction == 0x00A4 && offset == 0x0400 && data.toHex() == "D2760000850101" -> ok().also { selected = "app" }
            instruction == 0x00A4 && offset == 0x000C && selected != "" -> when (data.toHex()) {
                "E103" -> ok().also { selected = "CC" }
                "E104" -> ok().also { selected = "NDEF" }
                else -> status(0x6A82)
            }
            instruction == 0x00B0 && selected == "CC" ->
                ok(bytes(2, 15, 1, 0x20, 2, 0xFF, 2, 0xFF, 1, 4, 1, 6, 2, 0xE104, 2, file.size, 1, 0, 1, 0).copyOfRange(offset, offset + length))
            instruction == 0x00B0 && selected == "NDEF" -> ok(file.copyOfRange(offset, offset + length))
            instruction == 0x00D6 && selected == "NDEF" -> {
                data.copyInto(file, offset)
                if (offset == 0 && length == 2 && u16(file, 0) != 0) answer(file.copyOfRange(2, 2 + u16(file, 0)))
                ok()
            }
            else -> status(0x6D00)
        }
    }

    /** Reads the manager's PHD record and puts the agent's answer into the NDEF file. */
    private fun answer(record: ByteArray) {
        val payload = record.copyOfRange(6, 6 + (record[2].toInt() and 0xFF))
        val message = ByteBuffer.wrap(payload, 1, payload.size - 1)
        val reply = if (message.hasRemaining()) reply(message) else poll()
        val answer = byteArrayOf(((payload[0] + 1) and 0x0F).toByte()) + (reply ?: ByteArray(0))
        val ndef = bytes(1, 0xD1, 1, 3, 1, answer.size) + "PHD".toByteArray() + answer
        (bytes(2, ndef.size) + ndef).copyInto(file)
    }

    /** The agent's next message of its own: its association request, or its next segment event. */
    private fun poll(): ByteArray? = when {
        !associated -> apdu(0xE200, bytes(4, 0x80000000, 2, 1) + octets(
            bytes(2, protocol) + octets(bytes(4, 0x80000000, 2, 0x8000, 4, 0x80000000, 4, 0, 4, 0x00800000) +
                    octets(serial.toByteArray()) + bytes(2, 0x4000, 2, 0, 1, 1, 1, 0, 2, 0, 2, 0))))
        nextEntry == 0 -> segmentEvent()
        else -> null
    }

    private fun reply(message: ByteBuffer): ByteArray? = when (message.getShort().toInt() and 0xFFFF) {
        0xE300 -> {
            message.getShort()
            if (message.getShort().toInt() == 3) {
                associated = true
                // Its configuration: one PM-store (class 61) with handle 1.
                prst(++invokeId, 0x0101, bytes(2, 0, 4, 0, 2, 0x0D1C) + octets(bytes(2, 0x4000, 2, 1, 2, 8, 2, 61, 2, 1, 2, 0, 2, 0)))
            } else null
        }
        0xE400 -> apdu(0xE500, bytes(2, 0)).also { associated = false; released = true }
        0xE700 -> {
            message.position(message.position() + 4)
            val id = message.getShort().toInt()
            val choice = message.getShort().toInt()
            message.getShort()
            val handle = message.getShort().toInt()
            when (choice) {
                0x0103 -> prst(id, 0x0203, bytes(2, 0) + attributes())
                0x0107 -> prst(id, 0x0207, bytes(2, handle, 2, 0x0C1C) + octets(bytes(2, 0, 2, 0))).also { nextEntry = 0 }
                // The result of its configuration leaves it waiting for the manager's requests.
                0x0201 -> if (message.getShort(message.position() + 4).toInt() == 0x0D1C) null else {
                    message.position(message.position() + 6)
                    val result = ByteBuffer.wrap(ByteArray(message.getShort().toInt()).also { message.get(it) })
                    val status = result.getShort(10).toInt()
                    if (status and 0x0008 != 0 || status and 0x4000 != 0) nextEntry = -1
                    if (nextEntry > 0) segmentEvent() else null
                }
                else -> null
            }
        }
        else -> null
    }

    private fun attributes(): ByteArray {
        val model = bytes(2, 0) + octets(this.model.toByteArray())
        val serialSpec = bytes(2, 1, 2, 4 + 2 + serial.length, 2, 1, 2, 0) + octets(serial.toByteArray())
        val list = bytes(2, 0x0928) + octets(model) + bytes(2, 0x092D) + octets(serialSpec) +
                bytes(2, 0x09E8) + octets(bytes(8, relativeTime(System.currentTimeMillis())))
        return bytes(2, 3) + octets(list)
    }

    private fun segmentEvent(): ByteArray {
        val batch = entries.drop(nextEntry).take(entriesPerEvent)
        val status = (if (nextEntry == 0) 0x8000 else 0) or (if (nextEntry + batch.size >= entries.size) 0x4000 else 0)
        val entryData = batch.fold(ByteArray(0)) { all, (time, tenths) ->
            all + bytes(8, relativeTime(time), 4, (0xFFL shl 24) or (tenths.toLong() and 0xFFFFFF))
        }
        val info = bytes(2, 0, 4, nextEntry.toLong(), 4, batch.size.toLong(), 2, status) + octets(entryData)
        nextEntry += batch.size
        eventsSent++
        return prst(++invokeId, 0x0101, bytes(2, 1, 4, 0, 2, 0x0D21) + octets(info))
    }

    /** The pen's high-resolution clock in µs, started an hour before its first dose. */
    private fun relativeTime(time: Long) = (time - clockStart) * 1000

    private fun prst(invokeId: Int, choice: Int, content: ByteArray) =
        apdu(0xE700, octets(bytes(2, invokeId, 2, choice) + octets(content)))

    private fun apdu(choice: Int, body: ByteArray) = bytes(2, choice) + octets(body)
    private fun octets(data: ByteArray) = bytes(2, data.size) + data
    private fun ok(data: ByteArray = ByteArray(0)) = data + bytes(2, 0x9000)
    private fun status(word: Int) = bytes(2, word)
    private fun u16(data: ByteArray, at: Int) = ByteBuffer.wrap(data, at, 2).getShort().toInt() and 0xFFFF
    private fun ByteArray.toHex() = joinToString("") { "%02X".format(it) }

    /** Big-endian fields, given as (size in bytes, value) pairs. */
    private fun bytes(vararg fields: Number): ByteArray {
        val out = ByteBuffer.allocate(fields.toList().chunked(2).sumOf { it[0].toInt() })
        fields.toList().chunked(2).forEach { (size, value) ->
            for (i in size.toInt() - 1 downTo 0) out.put((value.toLong() shr (8 * i)).toByte())
        }
        return out.array()
    }

    companion object {
        /** The pen in the field, if any. */
        var current: StubPen? = null
    }
}

/**
 * IsoDep of the pen's tag: hands each APDU to the pen in the field.
 */
@Implements(IsoDep::class)
class ShadowPenIsoDep : ShadowIsoDep() {
    @Implementation
    override fun transceive(data: ByteArray): ByteArray = StubPen.current?.transceive(data) ?: throw IOException("Tag was lost.")
}
