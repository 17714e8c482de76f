/*
 * Multipart body over a fixed list of parts, which is stored as given. For each part it writes the
 * Content-Disposition header, then the Content-Type header only when the body has a filename
 * (armadillo() non-null), both encoded in this body's charset.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

class FormMultipartBody extends MultipartBody {
	private final List<FormPart> parts;

	public FormMultipartBody(final String subType, final Charset charset, final String boundary,
			final List<FormPart> parts) {
		super(subType, charset, boundary);
		this.parts = parts;
	}

	@Override
	public List<FormPart> getParts() {
		return this.parts;
	}

	@Override
	protected void writePart(final FormPart part, final OutputStream out) throws IOException {
		final Headers headers = part.getHeaders();
		writeHeader(headers.get("Content-Disposition"), this.charset, out);
		// Other headers that FormPart collects, such as Content-Transfer-Encoding, are not written
		// by this method.
		if (part.getBody().armadillo() != null) {
			writeHeader(headers.get("Content-Type"), this.charset, out);
		}
	}
}
