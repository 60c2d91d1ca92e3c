/*
 * Filters PNG bytes on their way into a base stream. The 8-byte signature is copied through, then
 * each chunk header is parsed and gAMA and cHRM chunks are dropped whole while other chunks are
 * copied. An IDAT chunk switches the stream to plain passthrough. Chunk progress carries across
 * write calls through remaining, emitting and a held-back partial header, so data may be split at
 * any byte. Reading, seeking and resizing throw.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.InvalidOperationException;

/**
* Write-only stream that passes PNG data to the base stream,
* dropping gAMA and cHRM chunks until the first IDAT chunk.
**/
public final class PngChunkStream extends Stream {

	public PngChunkStream(Stream baseStream) {
		this.baseStream = baseStream;
		this.position = baseStream.getPosition();
		this.length = baseStream.getLength();
		// The signature counts as 8 leading bytes that are copied before the first chunk header is
		// parsed.
		this.remaining = 8;
		this.emitting = true;
	}

	public boolean isEncrypted() {
		return false;
	}

	public boolean isCompressed() {
		return false;
	}

	public boolean canSeek() {
		return  true;
	}

	@Override
	public long getLength() {
		return  length;
	}
	private long length = (long)0;

	@Override
	public long getPosition() {
		return  position;
	}
	private long position = (long)0;

	@Override
	public void setPosition(long pos) {
		position = pos;
		baseStream.setPosition(pos);
	}

	public void reset() {
	}

	/**
	* Reads a chunk header at the state's offset, stores the chunk's total
	* size in end and returns whether the chunk is written through.
	**/
	public boolean parseChunk(ParseState s) {
		// Only s.offset moves, so the caller's offset still marks the chunk start. The first four
		// bytes form the big-endian data length, and 12 adds the length, type and CRC fields, so a
		// gAMA chunk with 4 data bytes gives end 16.
		boolean emit = true;
			short c0 = s.buffer[s.offset++];
			short c1 = s.buffer[s.offset++];
			short c2 = s.buffer[s.offset++];
			short l = s.buffer[s.offset++];
			s.end =12+(c2<<8)+(c1<<16)+(c0<<24)+l ;
			c0 = s.buffer[s.offset++];
			c1 = s.buffer[s.offset++];
			c2 = s.buffer[s.offset++];
			short c3 = s.buffer[s.offset++];
			if (c0 == 'g' && c1 == 'A' && c2 == 'M' && c3 == 'A') {
				emit = false;
			} else if (c0 == 'c' && c1 == 'H' && c2 == 'R' && c3 == 'M') {
				emit = false;
			} else if (c0 == 'I' && c1 == 'D' && c2 == 'A' && c3 == 'T') {
				// Once set, passthrough is never cleared, so every later write goes straight to
				// the base stream.
				passthrough = true;
				emit = true;
			}
			return  emit;
	}

	@Override
	public int read(short[] buffer, int offset, int count) {
		throw new InvalidOperationException();
	}

	@Override
	public long seek(long offset, int origin) {
		throw new InvalidOperationException();
	}

	public void setLength(long value) {
		throw new InvalidOperationException();
	}

	@Override
	public void write(short[] buffer, int offset, int count) {
		if (passthrough) {
			baseStream.write(buffer, offset, count);
			return;
		}
		// Header bytes held back by an earlier call go in front of this data.
		if (headerLength != 0) {
			short[] joined = new short[headerLength + count];
			java.lang.System.arraycopy(header, 0, joined, 0, headerLength);
			java.lang.System.arraycopy(buffer, offset, joined, headerLength, count);
			buffer = joined;
			offset = 0;
			count = joined.length;
			headerLength = 0;
		}
		// remaining is what is left of a chunk begun in an earlier write, and emitting says
		// whether those bytes are copied or dropped.
		if (remaining != 0) {
			if (count <= remaining) {
				if (emitting) {
					baseStream.write(buffer, offset, count);
				}
				remaining -= count;
				return;
			} else {
				if (emitting) {
					baseStream.write(buffer, offset, remaining);
				}
				count -= remaining;
				offset += remaining;
				remaining = 0;
			}
		}
		int end = 0;
		for (;;) {
			// A header cut short is kept until the next write completes it.
			if (count < 8) {
				java.lang.System.arraycopy(buffer, offset, header, 0, count);
				headerLength = count;
				break;
			}
			ParseState s = new ParseState(buffer, offset, end);
			boolean emit = parseChunk(s);
			end = s.end;

			if (emit) {
				if (passthrough) {
					// For IDAT, the rest of the buffer, from its header on, is written in one
					// call.
					baseStream.write(buffer, offset, count);
					return;
				} else {
					// The chunk reaches this buffer's end or past it. For example, with count 10
					// and end 25, 10 bytes go out now and remaining becomes 15 for the next write.
					if (end >= count) {
						baseStream.write(buffer, offset, count);
						remaining = end - count;
						emitting = true;
						break;
					} else {
						// The whole chunk fits, so it is written and the loop parses the next
						// header.
						baseStream.write(buffer, offset, end);
						offset += end;
						count -= end;
					}
				}
			} else {
				// A dropped chunk is split the same way but nothing is written. For example, count
				// 20 with a gAMA end of 16 skips 16 bytes, and the 4 left over are kept as a
				// partial header.
				if (end >= count) {
					remaining = end - count;
					emitting = false;
					break;
				} else {
					offset += end;
					count -= end;
				}
			}
		}
	}
	private boolean passthrough = false;
	private boolean emitting = false;
	private Stream baseStream = null;
	private int remaining = 0;
	/**
	 * Holds up to 7 bytes of an incomplete chunk header between writes.
	 */
	private short[] header = new short[8];
	private int headerLength = 0;

	/**
	 * Carries the buffer and read cursor into parseChunk and brings the parsed chunk size back in
	 * end.
	 */
	public static class ParseState {
		public ParseState(short[] buffer, int offset, int end) {
			this.buffer = buffer;
			this.offset = offset;
			this.end = end;
		}
		public short[] buffer = null;
		public int offset = 0;
		public int end = 0;

		public int getEnd() {
			return end;
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
		super._shallowCopyFrom((PngChunkStream)other);
		passthrough = ((PngChunkStream)other).passthrough;
		emitting = ((PngChunkStream)other).emitting;
		length = ((PngChunkStream)other).length;
		position = ((PngChunkStream)other).position;
		remaining = ((PngChunkStream)other).remaining;
		// The header array is shared with the other stream, not copied.
		header = ((PngChunkStream)other).header;
		headerLength = ((PngChunkStream)other).headerLength;
		baseStream = ((PngChunkStream)other).baseStream;
		return this;
	}

	/**
	* Gets the assembly to which this type belongs.
	**/
	public static Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}
}
