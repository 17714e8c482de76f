/*
 * Describes one form part. The constructor checks name and body through ab.buffalo, assigns the
 * fields, and then builds its Headers from the body in a fixed order: Content-Disposition,
 * Content-Type, then Content-Transfer-Encoding. Iterating the headers returns them in that order.
 * The fields must be assigned first, because addContentDisposition reads getName() and every add
 * method needs headers to exist.
 */
package unnamed;

public class FormPart {

	private final String name;
	private final x body;
	private final Headers headers;

	public FormPart(final String name, final x body) {
		ab.buffalo((Object) name, "Name");
		ab.buffalo(body, "Body");
		this.name = name;
		this.body = body;
		this.headers = new Headers();
		addContentDisposition(body);
		addContentType(body);
		addContentTransferEncoding(body);
	}

	public String getName() {
		return this.name;
	}

	public x getBody() {
		return this.body;
	}

	public Headers getHeaders() {
		return this.headers;
	}

	public void addField(final String name, final String value) {
		ab.buffalo((Object) name, "Field name");
		// Headers are appended, so adding a name twice keeps both entries, and Headers.get returns
		// the first one.
		this.headers.add(new q(name, value));
	}

	protected void addContentDisposition(final x body) {
		final StringBuilder buffer = new StringBuilder();
		buffer.append("form-data"); //$NON-NLS-1$
		buffer.append("; name=\""); //$NON-NLS-1$
		buffer.append(getName());
		buffer.append("\""); //$NON-NLS-1$
		// For example, name "file" with armadillo() "a.png" gives form-data; name="file";
		// filename="a.png".
		if (body.armadillo() != null) {
			buffer.append("; filename=\""); //$NON-NLS-1$
			buffer.append(body.armadillo());
			buffer.append("\""); //$NON-NLS-1$
		}
		addField("Content-Disposition", buffer.toString());//$NON-NLS-1$
	}

	protected void addContentType(final x body) {
		z contentType = null;
		if (body instanceof u) {
			contentType = ((u) body).buffalo();
		}
		// A content type from a u body takes precedence. Otherwise the value is getMimeType() plus
		// an optional charset, for example text/plain; charset=UTF-8.
		if (contentType != null) {
			addField("Content-Type", contentType.toString()); //$NON-NLS-1$
		} else {
			StringBuilder buffer;
			buffer = new StringBuilder();
			buffer.append(body.getMimeType());
			if (body.ape() != null) {
				buffer.append("; charset="); //$NON-NLS-1$
				buffer.append(body.ape());
			}
			addField("Content-Type", buffer.toString()); //$NON-NLS-1$
		}
	}

	protected void addContentTransferEncoding(final x body) {
		addField("Content-Transfer-Encoding", body.donkey());//$NON-NLS-1$
	}
}
