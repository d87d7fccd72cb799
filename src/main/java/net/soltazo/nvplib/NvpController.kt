/*
 * Reads a pen's dose history in one call. dataRead selects the NDEF file, then readPen associates,
 * accepts the pen's configuration, gets its attributes, has the PM-store send its segment and
 * releases. Every message goes through exchange, which writes it as a PHD record with writeFile
 * and reads the answer with readFile, in pieces bounded by maxRead and maxWrite. selectNdefFile
 * sets those limits, so it must run first. Each exchange advances counter by two, and any
 * exception becomes a PenResult.Failure.
 */
package net.soltazo.nvplib

import java.io.ByteArrayOutputStream
import java.net.ProtocolException
import java.nio.ByteBuffer
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToLong
import net.soltazo.nvplib.data.InsulinDose
import net.soltazo.nvplib.data.PenData
import net.soltazo.nvplib.data.PenResult

/**
 * Reads a pen's dose history as an IEEE 11073-20601 manager. The messages travel in NFC PHDC
 * records ("PHD", one header byte with a message counter) written to and read from the NDEF file
 * of an NFC Forum Type 4 tag; an empty record asks the pen for its next message.
 *
 * Each PM-segment entry is the entry's high-resolution relative time (1 µs in 64 bits) and the
 * dose as a FLOAT-Type in units, newest entry first. stopCondition ends the transfer at the first
 * entry it accepts, which is then left out.
 */
class NvpController(
    private val reader: DataReader,
    private val stopCondition: (serial: String, dose: InsulinDose) -> Boolean = { _, _ -> false },
) {
    // PHDC sequence number kept across exchanges. A message goes out with counter mod 16, and the
    // answer must carry the next value. From 0, one exchange sends 0, expects 1 and leaves 2; from
    // 15, it sends 15 and expects 0.
    private var counter = 0
    // Data limits of one READ BINARY and one UPDATE BINARY, taken from the capability container;
    // both stay 0 until selectNdefFile sets them.
    private var maxRead = 0
    private var maxWrite = 0

    fun dataRead(): PenResult = try {
        selectNdefFile()
        PenResult.Success(readPen())
    } catch (e: Exception) {
        // Tag lost (IOException), a refused association, or an APDU that is malformed or unexpected
        PenResult.Failure(e.toString())
    }

    private fun readPen(): PenData {
        val aarq = ByteBuffer.wrap(exchange(null) ?: throw ProtocolException("no association request"))
        // The association is refused unless the message is an AARQ whose data-proto list offers
        // 20601 with version 1 and MDER. The refusal is still sent before the throw, with result
        // 6, a zero protocol id and empty info.
        if (aarq.u16() != AARQ || !acceptsProtocol(ByteBuffer.wrap(aarq.octets()))) {
            exchange(apdu(AARE, u16(REJECTED_NO_COMMON_PROTOCOL) + u16(0) + u16(0)))
            throw ProtocolException("association refused")
        }
        // Accepting with an unknown configuration makes the pen answer with its configuration as a
        // confirmed event report.
        val config = prst(exchange(apdu(AARE, u16(ACCEPTED_UNKNOWN_CONFIG) + u16(PROTOCOL_20601) +
                octets(MANAGER_ASSOCIATION_INFO))), CONFIRMED_EVENT_REPORT)
        val configReport = eventInfo(config.content, NOTI_CONFIG)
        val configId = configReport.u16()
        val pmStore = findPmStore(configReport) ?: throw ProtocolException("no PM-store")
        // The result echoes the report's invoke id for handle 0 with a zero time, and its
        // config-report-rsp repeats configId with accepted-config.
        exchange(prstApdu(config.invokeId, CONFIRMED_EVENT_REPORT_RESULT, u16(0) + u32(0) + u16(NOTI_CONFIG) +
                octets(u16(configId) + u16(ACCEPTED_CONFIG))))

        // A GET on handle 0 with an empty attribute-id list asks for all MDS attributes. Invoke
        // ids 1 and 2 are fixed for the GET and the action.
        val attributes = readAttributes(prst(exchange(prstApdu(1, GET, u16(0) + u16(0) + u16(0))), GET_RESULT).content)
        val readTime = System.currentTimeMillis()
        val serial = serial(attributes[ATTR_ID_PROD_SPECN] ?: throw ProtocolException("no serial"))
        // Skips the first octet string of the model attribute and keeps the second. Without the
        // attribute, four zero bytes read as two empty strings.
        val model = ByteBuffer.wrap(attributes[ATTR_ID_MODEL] ?: ByteArray(4)).run { octets(); String(octets()) }
        val relativeNow = ByteBuffer.wrap(attributes[ATTR_TIME_REL_HI_RES] ?: throw ProtocolException("no time")).long

        val action = prst(exchange(prstApdu(2, CONFIRMED_ACTION, u16(pmStore) + u16(ACT_SEG_TRIG_XFER) + octets(u16(0)))),
            CONFIRMED_ACTION_RESULT).content
        // obj-handle, action-type, length and segment number stand before the transfer's result.
        if (action.getShort(8).toInt() != 0) throw ProtocolException("transfer refused")

        val doses = mutableListOf<InsulinDose>()
        var event = exchange(null)
        while (true) {
            val segment = prst(event ?: throw ProtocolException("no segment data"), CONFIRMED_EVENT_REPORT)
            val data = eventInfo(segment.content, NOTI_SEGMENT_DATA)
            val instance = data.u16()
            val index = data.u32()
            val count = data.u32()
            val status = data.u16()
            val entries = ByteBuffer.wrap(data.octets())
            var stop = false
            for (i in 0 until count) {
                // Each entry is a 64-bit relative time in µs followed by a 32-bit FLOAT. Its µs
                // distance from relativeNow becomes ms before readTime, so an entry 60,000,000 µs
                // older than relativeNow lands 60,000 ms before readTime.
                val time = readTime - (relativeNow - entries.long) / 1000
                // Rounded to whole seconds: 12,345,678 ms becomes 12,346,000.
                val dose = InsulinDose((time / 1000.0).roundToLong() * 1000, tenths(entries.int))
                stop = stopCondition(serial, dose)
                if (stop) break
                doses.add(dose)
            }
            // Echoes the descriptor and ORs the manager's confirm bit, or the abort bit once
            // stopCondition matched, into the pen's status. A confirmed last-entry status 0x4000
            // thus becomes 0x4080.
            val reply = u16(instance) + u32(index) + u32(count) +
                    u16(status or if (stop) SEVT_MANAGER_ABORT else SEVT_MANAGER_CONFIRM)
            event = exchange(prstApdu(segment.invokeId, CONFIRMED_EVENT_REPORT_RESULT, u16(pmStore) + u32(0) +
                    u16(NOTI_SEGMENT_DATA) + octets(reply)))
            // Ends after an abort or after the pen's last entry; otherwise the answer to the reply
            // is the next segment report.
            if (stop || status and SEVT_LAST_ENTRY != 0) break
        }
        if (event != null) throw ProtocolException("unexpected message after the transfer")
        val release = exchange(apdu(RLRQ, u16(0))) ?: throw ProtocolException("no release response")
        if (ByteBuffer.wrap(release).u16() != RLRE) throw ProtocolException("release refused")
        return PenData(serial, model, doses)
    }

    // Skips the association version, and skips the list length after reading the count. An entry
    // with another id is passed over without reading its info, and the first match ends the scan.
    private fun acceptsProtocol(request: ByteBuffer): Boolean {
        request.u32()
        val count = request.u16()
        request.u16()
        return (0 until count).any {
            val id = request.u16()
            val info = ByteBuffer.wrap(request.octets())
            id == PROTOCOL_20601 && info.u32() and PROTOCOL_VERSION_1 != 0L && info.u16() and MDER != 0
        }
    }

    // Walks the config objects that follow the report id. Each has a class, a handle and an
    // attribute count, then attribute bytes that are skipped by their length. Returns the first
    // PM-store handle, or null.
    private fun findPmStore(report: ByteBuffer): Int? {
        val count = report.u16()
        report.u16()
        return (0 until count).firstNotNullOfOrNull {
            val objectClass = report.u16()
            val handle = report.u16()
            report.u16()
            report.position(report.position() + report.u16())
            handle.takeIf { objectClass == MOC_VMO_PMSTORE }
        }
    }

    // Skips the object handle and the list length; a repeated attribute id keeps its last value.
    private fun readAttributes(result: ByteBuffer): Map<Int, ByteArray> {
        result.u16()
        val count = result.u16()
        result.u16()
        return (0 until count).associate { result.u16() to result.octets() }
    }

    // Takes the first production-spec entry of type SERIAL_NUMBER, skipping each component id, and
    // decodes it with the platform default charset.
    private fun serial(productionSpec: ByteArray): String {
        val spec = ByteBuffer.wrap(productionSpec)
        val count = spec.u16()
        spec.u16()
        return (0 until count).firstNotNullOfOrNull {
            val type = spec.u16()
            spec.u16()
            String(spec.octets()).takeIf { type == SERIAL_NUMBER }
        } ?: throw ProtocolException("no serial")
    }

    /** An 11073 FLOAT-Type in units (8-bit exponent, 24-bit mantissa) as tenths of a unit. */
    private fun tenths(float: Int) = ((float shl 8 shr 8) * 10.0.pow((float shr 24) + 1)).roundToLong().toInt()

    private class DataApdu(val invokeId: Int, val content: ByteBuffer)

    // Unwraps PRST in order: choice, length, an octet string whose length is skipped, then invoke
    // id, message choice and the content's octet string. Any other APDU choice or message choice
    // throws.
    private fun prst(message: ByteArray?, choice: Int): DataApdu {
        val apdu = ByteBuffer.wrap(message ?: throw ProtocolException("no answer"))
        if (apdu.u16() != PRST) throw ProtocolException("association ended by the pen")
        val data = ByteBuffer.wrap(apdu.octets()).apply { u16() }
        val invokeId = data.u16()
        if (data.u16() != choice) throw ProtocolException("unexpected message")
        return DataApdu(invokeId, ByteBuffer.wrap(data.octets()))
    }

    private fun eventInfo(event: ByteBuffer, type: Int): ByteBuffer {
        event.u16()
        event.u32()
        if (event.u16() != type) throw ProtocolException("unexpected event")
        return ByteBuffer.wrap(event.octets())
    }

    /** Writes one PHDC message (or an empty one) and returns the pen's answer, null when empty. */
    private fun exchange(apdu: ByteArray?): ByteArray? {
        val payload = byteArrayOf((counter++ and 0x0F).toByte()) + (apdu ?: ByteArray(0))
        // The payload length is written in one byte, so a payload holds at most 255 bytes.
        writeFile(byteArrayOf(0xD1.toByte(), 3, payload.size.toByte()) + PHD_TYPE + payload)
        val record = ByteBuffer.wrap(readFile())
        val header = record.get().toInt()
        val typeLength = record.get().toInt()
        val length = if (header and SHORT_RECORD != 0) record.get().toInt() and 0xFF else record.int
        val type = ByteArray(typeLength).also { record.get(it) }
        if (header and 0x07 != 1 || !type.contentEquals(PHD_TYPE)) throw ProtocolException("not a PHD record")
        val answer = ByteArray(length).also { record.get(it) }
        if (answer[0].toInt() and 0x0F != counter++ and 0x0F) throw ProtocolException("message out of sequence")
        // Drops the header byte. A record holding only that byte gives null, which readPen takes
        // as no message.
        return answer.copyOfRange(1, length).takeIf { it.isNotEmpty() }
    }

    // After selecting the NDEF application and the capability container, reads the container's
    // first 15 bytes. Its length and mapping version are skipped. Then come the read and write
    // limits, the NDEF file control TLV's tag and length (skipped as one u16), and the NDEF file
    // id.
    private fun selectNdefFile() {
        command(byteArrayOf(0, 0xA4.toByte(), 4, 0, 7) + NDEF_APPLICATION + 0)
        command(byteArrayOf(0, 0xA4.toByte(), 0, 0x0C, 2) + CC_FILE)
        val cc = ByteBuffer.wrap(readBinary(0, 15))
        cc.position(3)
        maxRead = cc.u16()
        maxWrite = cc.u16()
        cc.u16()
        val ndefFile = ByteArray(2).also { cc.get(it) }
        command(byteArrayOf(0, 0xA4.toByte(), 0, 0x0C, 2) + ndefFile)
    }

    // Reads NLEN, then the message from offset 2 in pieces of at most maxRead bytes. NLEN 300 with
    // maxRead 128 reads 128 bytes at 2, 128 at 130 and 44 at 258. An empty piece throws rather
    // than looping forever.
    private fun readFile(): ByteArray {
        val end = ByteBuffer.wrap(readBinary(0, 2)).u16() + 2
        val file = ByteArrayOutputStream()
        var offset = 2
        while (offset < end) {
            val chunk = readBinary(offset, min(maxRead, end - offset))
            if (chunk.isEmpty()) throw ProtocolException("empty read")
            file.write(chunk)
            offset += chunk.size
        }
        return file.toByteArray()
    }

    // NLEN stays 0 while the pieces are written and is set to the size last, so the file never
    // announces a half-written message. A 300-byte message with maxWrite 128 goes to offsets 2,
    // 130 and 258.
    private fun writeFile(message: ByteArray) {
        updateBinary(0, u16(0))
        for (offset in message.indices step maxWrite) {
            updateBinary(offset + 2, message.copyOfRange(offset, min(message.size, offset + maxWrite)))
        }
        updateBinary(0, u16(message.size))
    }

    private fun readBinary(offset: Int, length: Int) = command(byteArrayOf(0, 0xB0.toByte()) + u16(offset) + length.toByte())

    private fun updateBinary(offset: Int, data: ByteArray) =
        command(byteArrayOf(0, 0xD6.toByte()) + u16(offset) + data.size.toByte() + data)

    /** Sends a command APDU and returns its data once the tag answers 90 00. */
    private fun command(apdu: ByteArray): ByteArray {
        val response = reader.readData(apdu)
        // Anything but a final 90 00 throws, including an answer shorter than two bytes.
        if (response.size < 2 || response[response.size - 2] != 0x90.toByte() || response.last() != 0.toByte()) {
            throw ProtocolException("tag refused the command")
        }
        return response.copyOf(response.size - 2)
    }

    // Big-endian, ByteBuffer's default order, read as unsigned; octets reads a u16 length, then
    // that many bytes.
    private fun ByteBuffer.u16() = short.toInt() and 0xFFFF
    private fun ByteBuffer.u32() = int.toLong() and 0xFFFFFFFFL
    private fun ByteBuffer.octets() = ByteArray(u16()).also { get(it) }
    private fun u16(value: Int) = byteArrayOf((value shr 8).toByte(), value.toByte())
    private fun u32(value: Long) = u16((value shr 16).toInt()) + u16(value.toInt())
    private fun octets(data: ByteArray) = u16(data.size) + data
    private fun apdu(choice: Int, body: ByteArray) = u16(choice) + octets(body)
    private fun prstApdu(invokeId: Int, choice: Int, content: ByteArray) =
        apdu(PRST, octets(u16(invokeId) + u16(choice) + octets(content)))

    private companion object {
        val NDEF_APPLICATION = byteArrayOf(0xD2.toByte(), 0x76, 0, 0, 0x85.toByte(), 1, 1)
        val CC_FILE = byteArrayOf(0xE1.toByte(), 0x03)
        val PHD_TYPE = "PHD".toByteArray()
        const val SHORT_RECORD = 0x10

        const val AARQ = 0xE200
        const val AARE = 0xE300
        const val RLRQ = 0xE400
        const val RLRE = 0xE500
        const val PRST = 0xE700
        const val ACCEPTED_UNKNOWN_CONFIG = 3
        const val REJECTED_NO_COMMON_PROTOCOL = 6
        const val PROTOCOL_20601 = 20601
        const val PROTOCOL_VERSION_1 = 0x80000000L
        const val MDER = 0x8000

        /** Version 1, MDER, nomenclature 1, no functional units, a manager, its system id, no options. */
        val MANAGER_ASSOCIATION_INFO = byteArrayOf(
            0x80.toByte(), 0, 0, 0, 0x80.toByte(), 0, 0x80.toByte(), 0, 0, 0, 0, 0, 0, 0, 0x80.toByte(), 0, 0, 0,
            0, 8, 0x4E, 0x56, 0x50, 0x4D, 0x41, 0x4E, 0x41, 0x47, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        )

        const val CONFIRMED_EVENT_REPORT = 0x0101
        const val GET = 0x0103
        const val CONFIRMED_ACTION = 0x0107
        const val CONFIRMED_EVENT_REPORT_RESULT = 0x0201
        const val GET_RESULT = 0x0203
        const val CONFIRMED_ACTION_RESULT = 0x0207

        const val NOTI_CONFIG = 0x0D1C
        const val NOTI_SEGMENT_DATA = 0x0D21
        const val ACCEPTED_CONFIG = 0
        const val MOC_VMO_PMSTORE = 61
        const val ACT_SEG_TRIG_XFER = 0x0C1C
        const val ATTR_ID_MODEL = 0x0928
        const val ATTR_ID_PROD_SPECN = 0x092D
        const val ATTR_TIME_REL_HI_RES = 0x09E8
        const val SERIAL_NUMBER = 1
        const val SEVT_LAST_ENTRY = 0x4000
        const val SEVT_MANAGER_CONFIRM = 0x0080
        const val SEVT_MANAGER_ABORT = 0x0008
    }
}
