/*
 * Parses raw scan bytes into advertising records keyed by type, and renders a record's data as
 * text.
 */
package com.vise.baseble.util;

import android.util.SparseArray;

import com.vise.baseble.model.adrecord.AdRecord;

import java.util.Arrays;

public class AdRecordUtils {

	public static String recordToString(AdRecord record) {
		String str = "";
		if (record == null) {
			return str;
		}
		// Decodes the data bytes with the platform default charset; a null record gives an empty
		// string.
		str = new String(record.getData());
		return str;
	}

	/**
	 * Each record is a length byte followed by length bytes: one type byte and length-1 data
	 * bytes. For example, 02 01 06 gives type 1 with data {06}. Parsing stops at a length of zero
	 * or less (a byte of 0x80 or above is negative), at a record running past the end, or at type
	 * 0. A later record with the same type replaces the earlier one.
	 */
	public static SparseArray<AdRecord> parseRecords(byte[] scanData) {
		SparseArray<AdRecord> map = new SparseArray<AdRecord>();
		int index = 0;
		while (index < scanData.length) {
			int length = scanData[index++];
			if (length <= 0 || index + length > scanData.length)
				break;
			int type = PacketBuilder.byteToInt(scanData[index]);
			if (type == 0) {
				break;
			}
			byte data[] = Arrays.copyOfRange(scanData, index + 1, index + length);
			map.put(type, new AdRecord(length, type, data));
			index += length;
		}
		return map;
	}
}
