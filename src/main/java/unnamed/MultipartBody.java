/*
 * Serialises a multipart body. Subclasses supply the parts and decide which header lines each part
 * writes. For each part, writeTo emits a dash-boundary line, the headers, a blank line, optionally
 * the body and a line break, and it ends with the closing boundary. getContentLength runs writeTo
 * without bodies to measure the framing bytes, then adds the bodies' declared lengths. The
 * separators and dashes are encoded once with p.albatross, while the boundary uses the instance
 * charset.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;

abstract class MultipartBody {

	private static final String VALUE_SEP = ": ";
	private static final String DD = "--";
	private static final ByteArrayBuffer FIELD_SEPARATOR = encode(p.albatross, VALUE_SEP);
	private static final ByteArrayBuffer CRLF_BYTE = encode(p.albatross, "\r\n");
	private static final ByteArrayBuffer DASHES = encode(p.albatross, DD);

	/**
	 * Copies only the encoded bytes, from position for remaining bytes, rather than the whole
	 * backing array, which may be larger.
	 */
	private static ByteArrayBuffer encode(final Charset charset, final String string) {
		final ByteBuffer encoded = charset.encode(CharBuffer.wrap(string));
		final ByteArrayBuffer bab = new ByteArrayBuffer(encoded.remaining());
		bab.append(encoded.array(), encoded.position(), encoded.remaining());
		return bab;
	}

	private static void writeBuffer(final ByteArrayBuffer b, final OutputStream out) throws IOException {
		out.write(b.buffer(), 0, b.length());
	}

	private static void writeString(final String s, final Charset charset, final OutputStream out) throws IOException {
		writeBuffer(encode(charset, s), out);
	}

	private static void writeString(final String s, final OutputStream out) throws IOException {
		writeBuffer(encode(p.albatross, s), out);
	}

	protected static void writeHeader(final q header, final OutputStream out) throws IOException {
		writeString(header.getName(), out);
		writeBuffer(FIELD_SEPARATOR, out);
		writeString(header.getBody(), out);
		writeBuffer(CRLF_BYTE, out);
	}

	protected static void writeHeader(final q header, final Charset charset, final OutputStream out) throws IOException {
		writeString(header.getName(), charset, out);
		writeBuffer(FIELD_SEPARATOR, out);
		writeString(header.getBody(), charset, out);
		writeBuffer(CRLF_BYTE, out);
	}

	private final String subtype;
	protected final Charset charset;
	private final String boundary;

	public MultipartBody(final String subType, final Charset charset, final String boundary) {
		super();
		ab.buffalo((Object) subType, "Multipart subtype");
		ab.buffalo((Object) boundary, "Multipart boundary");
		this.subtype = subType;
		// A null charset falls back to p.albatross, so charset is never null when the boundary and
		// headers are encoded.
		this.charset = charset != null ? charset : p.albatross;
		this.boundary = boundary;
	}

	public String getBoundary() {
		return this.boundary;
	}

	/**
	 * For example, boundary "XY" with one part gives --XY CRLF, header lines each ending in CRLF,
	 * CRLF, the body, CRLF, then --XY-- CRLF.
	 */
	void writeTo(final OutputStream out, final boolean writeContent) throws IOException {
		final ByteArrayBuffer boundary = encode(this.charset, getBoundary());
		for (final FormPart part : getParts()) {
			writeBuffer(DASHES, out);
			writeBuffer(boundary, out);
			writeBuffer(CRLF_BYTE, out);
			writePart(part, out);
			// This CRLF follows the last header line and forms the blank line that separates the
			// headers from the body.
			writeBuffer(CRLF_BYTE, out);
			if (writeContent) {
				part.getBody().writeTo(out);
			}
			writeBuffer(CRLF_BYTE, out);
		}
		writeBuffer(DASHES, out);
		writeBuffer(boundary, out);
		writeBuffer(DASHES, out);
		writeBuffer(CRLF_BYTE, out);
	}

	protected abstract void writePart(FormPart part, OutputStream out) throws IOException;

	public abstract List<FormPart> getParts();

	public void writeTo(final OutputStream out) throws IOException {
		writeTo(out, true);
	}

	/**
	 * Returns -1 if any body reports a negative length or the measuring write fails. For example,
	 * bodies of 10 and 20 bytes with 150 framing bytes give 180.
	 */
	public long getContentLength() {
		long contentLen = 0;
		for (final FormPart part : getParts()) {
			final long len = part.getBody().getContentLength();
			if (len >= 0) {
				contentLen += len;
			} else {
				// Returns early, before the measuring write, because the total cannot be known.
				return -1;
			}
		}
		// With writeContent false, only boundaries, headers and line breaks are written to memory,
		// so their byte count is the framing overhead.
		final ByteArrayOutputStream outnull = new ByteArrayOutputStream();
		try {
			writeTo(outnull, false);
			return contentLen + outnull.toByteArray().length;
		} catch (final IOException ex) {
			return -1;
		}
	}

}
