/*
 * setActivity puts the activity's NFC adapter in reader mode. Each discovered tag goes to readTag
 * on a new thread, which connects through IsoDep and passes an NfcDataReader to loadData. loadData
 * runs NvpController with the stored-dose stop condition. Results go to BasePenInfoRepository's
 * setResult: Reading first, then the controller's result or a Failure.
 */
package net.soltazo.nvp.app.repository

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import javax.inject.Inject
import kotlin.concurrent.thread
import net.soltazo.nvplib.DataReader
import net.soltazo.nvplib.NvpController
import net.soltazo.nvplib.data.PenResult
import net.soltazo.nvplib.nfc.NfcDataReader

/**
 * Reads the pens that the activity's NFC reader mode finds, off the main thread.
 */
class NvpPenInfoRepository @Inject constructor(
    private val stopConditionProvider: StopConditionProvider,
) : BasePenInfoRepository(), ActivityRequirer {

    override fun setActivity(activity: Activity) {
        // Without an NFC adapter the safe call skips reader mode, and no pen is read.
        NfcAdapter.getDefaultAdapter(activity)?.enableReaderMode(
            activity,
            { tag -> thread { readTag(tag) } },
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            null
        )
    }

    private fun readTag(tag: Tag) {
        // A tag without IsoDep is ignored, and no result is set, not even Reading.
        val isoDep = IsoDep.get(tag) ?: return
        setResult(PenResult.Reading)
        try {
            isoDep.connect()
            loadData(NfcDataReader(isoDep))
        } catch (e: Exception) {
            setResult(PenResult.Failure(e.toString()))
        } finally {
            // close runs after success and after failure alike, so the tag connection is always
            // released.
            isoDep.close()
        }
    }

    override fun loadData(dataReader: DataReader) {
        setResult(NvpController(reader = dataReader, stopCondition = stopConditionProvider.stopCondition).dataRead())
    }
}
