/*
 * Reads one sector of a MIFARE Classic card as text and splits a serial and number pair out of a
 * string. The card must already be connected before readSector does any I/O.
 */
package app.client.base.utils

import android.nfc.tech.MifareClassic

object NfcUtils {

    /**
     * Authenticates [sector] with [key] (as key B if [keyB], else as key A) and returns its blocks
     * as text, trailing zero bytes and spaces cut; null if the key is refused.
     */
    fun readSector(card: MifareClassic, sector: Int, key: ByteArray, keyB: Boolean): Array<String>? {
        val authenticated = if (keyB) card.authenticateSectorWithKeyB(sector, key)
        else card.authenticateSectorWithKeyA(sector, key)
        // Blocks are read only after the sector's authentication has succeeded.
        if (!authenticated) return null
        // sectorToBlock gives the sector's first absolute block. Reads go from there up by one for
        // each block, so sector 1 with 4 blocks reads blocks 4 to 7.
        val firstBlock = card.sectorToBlock(sector)
        return Array(card.getBlockCountInSector(sector)) {
            // readBlock throws on an I/O failure instead of returning null, and the trim also
            // removes control characters.
            String(card.readBlock(firstBlock + it), Charsets.UTF_8).trim { c -> c <= ' ' }
        }
    }

    /** "SERIAL NUMBER", as on the card's barcode, gives [serial, number]; any other form null. */
    fun parseSerialAndNumber(entry: String): Array<String>? =
        entry.split(" ").takeIf { it.size == 2 }?.toTypedArray()
}
