/*
 * Checks StorageUtil end to end. It covers the folders it creates and reading, copying and
 * deleting files, including "file:/" paths. It also covers running and validating scripts with
 * Rhino, its null-check helpers, the permissions of written files, and its roles as encoder,
 * transcoder and extractor output.
 */
package app.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.EvaluatorException;
import org.robolectric.RobolectricTestRunner;

import engine.Resource;
import extractor.DummyTrackOutput;
import extractor.ExtractorOutput;
import load.Encoder;
import load.Options;
import transcode.ResourceTranscoder;

@RunWith(RobolectricTestRunner.class)
public class EngineStorageUtilTest {

    @Test // Folders on use, files, scripts, null checks, interface roles, owner-only files
    public void storageUtil() throws Exception {
        StorageUtil.Companion u = StorageUtil.Companion;
        // Each folder getter returns a directory that exists after the call.
        for (File dir : new File[]{u.getJarDir(), u.getJpaDir(), u.getJsFile("a.js").getParentFile(), u.getSoDir(), u.getThunderDir("t"), u.getTvDir()}) assertTrue(dir.isDirectory());
        File file = StorageUtil.writeBytesToFile(StorageUtil.getCacheFile("a.txt"), "hi".getBytes());
        // A "file:/" prefix is accepted and resolves to the same file.
        assertEquals(file, u.resolveFile("file:/" + file.getPath()));
        assertEquals("hi", u.readFileAsString("file:/" + file.getPath()));
        File copy = new File(u.getJarDir(), "b.txt");
        u.copyFile(file, copy);
        assertEquals("hi", u.readFileAsString(copy.getPath()));
        // Deleting the jar folder also removes the copy inside it.
        u.deleteRecursively(u.getJarDir());
        assertFalse(copy.exists());
        // evaluateScript calls the named function with the argument, so "x" becomes "x!".
        assertEquals("x!", u.evaluateScript("function f(a) { return a + '!'; }", "f", "x"));
        u.validateScript("var ok = 1;");
        // A syntax error throws EvaluatorException.
        assertThrows(EvaluatorException.class, () -> u.validateScript("function ("));
        NullPointerException e = assertThrows(NullPointerException.class, () -> StorageUtil.checkParameterNotNull(null, "p"));
        // The message names the calling lambda and the parameter, and the top stack frame is the
        // test class, so StorageUtil's own frames are left out of the trace.
        assertEquals("Parameter specified as non-null is null: method app.util.EngineStorageUtilTest.lambda$storageUtil$1, parameter p", e.getMessage());
        assertEquals(EngineStorageUtilTest.class.getName(), e.getStackTrace()[0].getClassName());
        StorageUtil.checkNotNullWithName("v", "n");
        // Written files do not give others write permission.
        assertFalse(Files.getPosixFilePermissions(file.toPath()).contains(PosixFilePermission.OTHERS_WRITE));
        File out = new File(file.getParent(), "c.bin");
        // StorageUtil also serves as Encoder, ResourceTranscoder and ExtractorOutput: the encoder
        // writes both bytes, the transcoder returns the resource it got, and createBuffer returns
        // a DummyTrackOutput.
        assertTrue(((Encoder) new StorageUtil()).encodeToFile(ByteBuffer.wrap(new byte[]{1, 2}), out, new Options()));
        assertEquals(2, out.length());
        Resource r = new Resource() {
        };
        assertSame(r, ((ResourceTranscoder) new StorageUtil()).transformValue(r, new Options()));
        assertTrue(((ExtractorOutput) new StorageUtil()).createBuffer(1, 2) instanceof DummyTrackOutput);
    }
}
