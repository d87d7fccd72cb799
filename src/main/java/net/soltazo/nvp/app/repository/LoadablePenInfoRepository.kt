/*
 * Adds loading from a supplied DataReader to PenInfoRepository.
 */
package net.soltazo.nvp.app.repository

import net.soltazo.nvplib.DataReader

interface LoadablePenInfoRepository: PenInfoRepository {
    fun loadData(dataReader: DataReader)
}
