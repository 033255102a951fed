/*
 * Unit tests pin down DataMap behaviour through its public methods: overwritten and missing keys,
 * a key set backed by the map, single versus list child maps, Java serialization of the whole
 * tree, and ClassCastException when a plain value is used as a list.
 */
package com.ibm.eismocker.rmidriver;

import static org.junit.Assert.*;

import java.io.*;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class DataMapTest {
	@Test
	public void valuesByKey() {
		DataMap map = new DataMap("m");
		map.set("a", "1");
		map.set("a", "2");
		map.set("b", "3");
		assertEquals("2", map.get("a"));
		assertNull(map.get("missing"));
		Set<String> keys = map.keySet();
		assertEquals(Set.of("a", "b"), keys);
		// Removing from the returned key set drops the entry from the map, so keySet is a live
		// view.
		keys.remove("a");
		assertNull(map.get("a"));
	}

	@Test
	public void childMapReplacesKey() {
		DataMap map = new DataMap("m");
		map.createDataMap("k", true);
		// Passing false after a list under the same key replaces it with a new unnamed map.
		DataMap child = map.createDataMap("k", false);
		assertNull(child.getName());
		assertSame(child, map.getDataMap("k"));
	}

	@Test
	public void listOfChildMaps() {
		DataMap map = new DataMap("m");
		DataMap first = map.createDataMap("k", true);
		DataMap second = map.createDataMap("k", true);
		// DataMap keeps Object's equals, so this compares the very maps, in order.
		assertEquals(List.of(first, second), map.getList("k"));
	}

	@Test
	public void treeSurvivesSerialization() throws Exception {
		DataMap map = new DataMap("root");
		map.set("v", 7);
		map.createDataMap("c", false).setName("child");
		map.createDataMap("l", true).set("x", "y");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(map);
		DataMap read = (DataMap) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("root", read.getName());
		assertEquals(7, read.get("v"));
		assertEquals("child", read.getDataMap("c").getName());
		assertEquals("y", read.getList("l").get(0).get("x"));

		// One non-serializable value in the tree makes writing the whole map fail.
		map.set("bad", new Object());
		try {
			new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(map);
			fail();
		} catch (NotSerializableException expected) {
		}
	}

	@Test
	public void listOnPlainValueFails() {
		DataMap map = new DataMap("m");
		map.set("k", "plain");
		try {
			map.getList("k");
			fail();
		} catch (ClassCastException expected) {
		}
		try {
			// Appending a child under a key that holds a plain value fails the same way getList
			// does.
			map.createDataMap("k", true);
			fail();
		} catch (ClassCastException expected) {
		}
	}
}
