/*
 * Sends each input over IsoDep to the tag and returns its raw reply bytes.
 */
package net.soltazo.nvplib.nfc

import android.nfc.tech.IsoDep

import net.soltazo.nvplib.DataReader

class NfcDataReader(private val isoDep: IsoDep) : DataReader {
    override fun readData(input: ByteArray) = isoDep.transceive(input)
}
