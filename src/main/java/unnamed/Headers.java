/*
 * Header collection that keeps insertion order and matches names case-insensitively. add records
 * each header both in a list and under its lowercased name in a map. get returns the first header
 * added under that name, and iteration uses a read-only view of the list in insertion order.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Headers implements Iterable<q> {

	private final List<q> headerList;
	private final Map<String, List<q>> headersByName;

	public Headers() {
		this.headerList = new LinkedList<q>();
		this.headersByName = new HashMap<String, List<q>>();
	}

	public void add(final q header) {
		// A null header is ignored without error.
		if (header == null) {
			return;
		}
		// Locale.ROOT makes the map key independent of the device's default locale, so add and get
		// always agree on the key.
		final String name = header.getName().toLowerCase(Locale.ROOT);
		List<q> headerGroup = this.headersByName.get(name);
		if (headerGroup == null) {
			headerGroup = new LinkedList<q>();
			this.headersByName.put(name, headerGroup);
		}
		headerGroup.add(header);
		this.headerList.add(header);
	}

	public q get(final String name) {
		if (name == null) {
			return null;
		}
		final List<q> headersGroup = this.headersByName.get(name.toLowerCase(Locale.ROOT));
		if (headersGroup != null && !headersGroup.isEmpty()) {
			return headersGroup.get(0);
		} else {
			return null;
		}
	}

	@Override
	public Iterator<q> iterator() {
		return Collections.unmodifiableList(this.headerList).iterator();
	}

	@Override
	public String toString() {
		return this.headerList.toString();
	}

}
