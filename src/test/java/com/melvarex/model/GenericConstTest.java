/*
 * Reads GenericConst's public fields by reflection and checks groups of them against their rules:
 * same-kind keys differ, date patterns format and parse in UTC, codes keep their shape, and the
 * URL and ratio hold fixed values. Each test reads only constants, so no test depends on another.
 */
package com.melvarex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Checks the rules that GenericConst's own comments state, so that a value breaking one of them
 * fails here.
 */
public class GenericConstTest {

	@Test
	public void fetchApplicationDataUrlIsAnHttpsRequestOnTheApiPath() throws Exception {
		URL url = new URL(GenericConst.FETCH_APPLICATION_DATA_URL);
		assertEquals("https", url.getProtocol());
		assertEquals("/api55/fetchApplicationData", url.getPath());
	}

	@Test
	public void keysOfOneKindStayDistinct() throws Exception {
		Map<String, String> tags = new HashMap<>();
		Map<String, String> prefs = new HashMap<>();
		Map<String, String> actions = new HashMap<>();
		for (Field field : GenericConst.class.getFields()) {
			String name = field.getName();
			// The cast below needs a String, and field.get(null) works only for static fields.
			if (field.getType() != String.class) {
				continue;
			}
			String value = (String) field.get(null);
			// FULLSCREEN_FRAGMENT_TITLE shares a namespace with the tags, so a tag equal to it
			// also fails.
			if (name.endsWith("_TAG") || name.equals("FULLSCREEN_FRAGMENT_TITLE")) {
				assertDistinct(tags, name, value);
			} else if (name.endsWith("_PREF_NAME")) {
				assertDistinct(prefs, name, value);
			} else if (name.startsWith("ACTION_") || name.startsWith("CATEGORY_")) {
				assertDistinct(actions, name, value);
			}
		}
		// Requires more than one match per group, so renamed fields cannot leave a check with
		// nothing to compare.
		assertTrue(tags.size() > 1 && prefs.size() > 1 && actions.size() > 1);
		assertNotEquals(GenericConst.PURCHASE_TYPE_IN_APP, GenericConst.PURCHASE_TYPE_SUBSCRIPTION);
	}

	private static void assertDistinct(Map<String, String> seen, String name, String value) {
		// Map keys are values, so put returns the earlier field name holding the same value, or
		// null the first time.
		String other = seen.put(value, name);
		assertTrue(name + " shares \"" + value + "\" with " + other, other == null);
	}

	@Test
	public void datesAndLengthsFormatInUtc() throws Exception {
		SimpleDateFormat source = utc(GenericConst.SOURCE_DATE_FORMAT);
		long day = 1772236800000L;
		assertEquals("2026-02-28", source.format(day));
		assertEquals(day, source.parse("2026-02-28").getTime());

		SimpleDateFormat rss = utc(GenericConst.RSS_DATE_FORMAT_1);
		SimpleDateFormat hours = utc(GenericConst.TIME_FORMAT_IN_HOURS);
		// The +0200 offset moves 18:05:09 back two hours to 16:05:09 when printed in UTC.
		assertEquals("16:05:09", hours.format(rss.parse("Fri, 03 Jul 2026 18:05:09 +0200")));
		assertEquals("Thu, 01 Jan 1970 00:00:00 +0000", rss.format(0L));
		// With lenient parsing off, an out-of-range field makes the parse throw instead of rolling
		// over.
		rss.setLenient(false);
		assertEquals(0L, rss.parse("Thu, 01 Jan 1970 00:00:00 +0000").getTime());

		// 3700 seconds, as milliseconds from the epoch in UTC, print as 01:01:40 with hours and
		// 01:40 without them.
		long length = 3700 * 1000L;
		assertEquals("01:01:40", hours.format(length));
		assertEquals("01:40", utc(GenericConst.TIME_FORMAT_IN_MINUTES).format(length));
	}

	private static SimpleDateFormat utc(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	@Test
	public void actionNameStartsAfterThePrefix() {
		String link = GenericConst.ACTION_PREFIX + GenericConst.ACTION_RVF_SEARCH;
		// Passes only when ACTION_PREFIX is exactly eight characters long.
		assertEquals(GenericConst.ACTION_RVF_SEARCH, link.substring(8));
	}

	@Test
	public void periodicityAndSearchModeCodesKeepTheirForm() throws Exception {
		int codes = 0;
		for (Field field : GenericConst.class.getFields()) {
			if (field.getName().startsWith("PERIODICITY_")) {
				String code = (String) field.get(null);
				// A code is d, m or y followed by a positive number without leading zeros, such as
				// m12.
				assertTrue(code, code.matches("[dmy][1-9][0-9]*"));
				codes++;
			}
		}
		assertTrue(codes > 0);
		assertNotEquals("and", GenericConst.SEARCH_MODE_AND);
	}

	@Test
	public void goldenRatioHasTenDecimals() {
		// A tolerance of half of 1e-10 means the constant must round correctly to ten decimal
		// places.
		assertEquals((1 + Math.sqrt(5)) / 2, GenericConst.GOLDEN_RATIO, 0.5e-10);
	}
}
