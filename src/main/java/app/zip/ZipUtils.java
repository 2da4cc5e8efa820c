package app.zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import android.util.Pair;

public abstract class ZipUtils {

  /** Throws if {@code buffer}'s byte order is not {@link ByteOrder#LITTLE_ENDIAN little endian}. */
  public static void checkLittleEndian(ByteBuffer buffer) {
    if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
      throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
    }
  }

  /**
   * Looks for the end of central directory record in the last bytes of {@code zip} and returns the
   * record together with its offset in the file, or {@code null} if it was not found.
   *
   * @param zip ZIP file, positioning of which will be changed
   * @param maxCommentSize maximum comment size of ZIP file (if the comment is longer {@code zip}
   *        file is not considered as valid ZIP file)
   */
  public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile zip, int maxCommentSize)
      throws IOException {
    if ((maxCommentSize < 0) || (maxCommentSize > 0xffff)) {
      throw new IllegalArgumentException("maxCommentSize: " + maxCommentSize);
    }

    long zipLen = zip.length();
    // 22 bytes is the size of an end of central directory record with an empty comment, so a
    // shorter file cannot contain one.
    if (zipLen < 22) {
      return null;
    }

    long scanOffset = zipLen - 22;
    // The buffer holds the record plus up to maxCommentSize comment bytes, but never more than the
    // file has. For example, a 100-byte file with maxCommentSize 65535 gives 22 + min(65535, 78) =
    // 100 bytes.
    ByteBuffer buf =
        ByteBuffer.allocate(
            22 + (int) Math.min(maxCommentSize, scanOffset));
    // ZIP fields are little endian, and the getInt and getShort reads below depend on this order.
    buf.order(ByteOrder.LITTLE_ENDIAN);
    long bufOffsetInFile = zipLen - buf.capacity();
    zip.seek(bufOffsetInFile);
    zip.readFully(buf.array(), buf.arrayOffset(), buf.capacity());
    checkLittleEndian(buf);
    int eocdOffsetInBuf = findEndOfCentralDirectoryRecord(buf);
    if (eocdOffsetInBuf == -1) {
      return null;
    }
    ((Buffer) buf).position(eocdOffsetInBuf);
    ByteBuffer eocd = buf.slice();
    // slice() resets the byte order to big endian, so it is set again for the caller.
    eocd.order(ByteOrder.LITTLE_ENDIAN);
    // File offset is where the buffer starts plus the record's offset inside the buffer.
    long offsetOfStartOfEocd = bufOffsetInFile + eocdOffsetInBuf;
    return new Pair<ByteBuffer, Long>(eocd, offsetOfStartOfEocd);
  }

  // Scans backwards for the record signature whose comment length field matches the bytes after it.
  private static int findEndOfCentralDirectoryRecord(ByteBuffer buf) {
    if (buf.capacity() < 22) {
      return -1;
    }
    int start = buf.capacity() - 22;
    // The comment length field is 16 bits, so no record can sit more than 0xffff bytes before the
    // last possible start.
    int maxCommentSize = Math.min(start, 0xffff);
    // The loop runs from the end backwards, so the match nearest the end of the file wins.
    for (int i = 0; i <= maxCommentSize; i++) {
      int expectedEocdOffset = start - i;
      int eocdSignature = buf.getInt(expectedEocdOffset);
      if (eocdSignature == 101010256) {
        int commentLength = buf.getShort(expectedEocdOffset + 20) & 0xffff;
        // The signature bytes can also occur inside a comment, so a match only counts if its
        // length field equals the bytes that follow the record.
        if (commentLength == i) {
          return expectedEocdOffset;
        }
      }
    }
    return -1;
  }
}
