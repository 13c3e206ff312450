/*
 * Provides static helpers that build cache, files and external-storage paths and create their
 * directories on demand, null checks whose exceptions have this class's frames removed from the
 * stack trace, collection-to-array copies, XML parser and character tests, Rhino script
 * evaluation, Opus timing arithmetic and stream-to-file copying. Null-check failures flow through
 * buildNullParameterMessage and trimStackTrace, so the reported top frame is the caller. The file
 * helpers share makeWritable, which creates the target before any stream opens it. Instances
 * implement several callback and codec interfaces: they pass values through, ignore events or
 * return dummy outputs, and only encodeToFile does real work.
 */
package app.util

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.text.Spannable
import android.text.Spanned
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import com.google.android.material.shape.ShapePath

import androidx.appcompat.widget.WithHint
import androidx.lifecycle.LifecycleOwner

import app.AppContext

import bytes.ByteBufferUtil

import callbacks.ActivityCallback

import com.ystv.tv.R

import coroutines.Continuation

import datasource.DataSource

import engine.Resource

import events.EventCallback

import extractor.DummyTrackOutput
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput

import functions.Lambda2

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

import load.Encoder
import load.Options

import media.BundleUtil
import media.MediaUtil

import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.xmlpull.v1.XmlPullParser

import result.Outcome

import sequences.GeneratorSequence
import sequences.LazySequence

import transcode.ResourceTranscoder

open class StorageUtil : Encoder, ResourceTranscoder, ActivityCallback, EventCallback, ExtractorOutput {

    companion object {
        val ZERO: Int = 0
        val EMPTY_ARRAY: Array<Any?> = arrayOf()
        val INSET_ATTRS: IntArray = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )
        val ID_DRAWABLE_ATTRS: IntArray = intArrayOf(
            android.R.attr.id,
            android.R.attr.drawable
        )
        val TRANSITION_ATTRS: IntArray = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )
        val DEFAULT_INSTANCE: StorageUtil = StorageUtil()
        val ALT_INSTANCE: StorageUtil = StorageUtil()
        @JvmField
        var MARKER: Int = 9978
        @JvmField
        var state: Int = 0

        /**
         * Each call rebuilds the path under the cache directory and runs mkdirs if it is missing.
         * The mkdirs result is ignored, so the returned directory may still not exist. getJpaDir
         * follows the same pattern.
         */
        fun getJarDir(): File = File("${getCacheDirPath()}${File.separator}jar").apply { if (!exists()) mkdirs() }

        fun getJpaDir(): File = File("${getCacheDirPath()}${File.separator}jpa").apply { if (!exists()) mkdirs() }

        /**
         * Only the js directory is created; the returned file itself is not.
         */
        fun getJsFile(name: String): File {
            val dir = File("${getCacheDirPath()}${File.separator}js")
            if (!dir.exists()) dir.mkdirs()
            return File(dir, name)
        }

        fun getExternalFile(name: String): File = File(Environment.getExternalStorageDirectory(), name)

        /**
         * Like the other check helpers below, this passes the companion's class name to
         * trimStackTrace, so the thrown trace starts at the code that called the check.
         */
        fun checkStateNotNull(value: Any?, name: String) {
            if (value == null) {
                throw trimStackTrace(IllegalStateException("$name must not be null"), StorageUtil.Companion::class.java.name)
            }
        }

        /**
         * Creates the named directory directly under external storage, but not the child file.
         */
        fun getExternalSubFile(name: String, subName: String): File {
            val dir = File(Environment.getExternalStorageDirectory(), name)
            if (!dir.exists()) dir.mkdirs()
            return File(dir, subName)
        }

        fun getExternalStoragePath(): String = Environment.getExternalStorageDirectory().absolutePath

        fun checkNotNull(value: Any?) {
            if (value == null) {
                throw trimStackTrace(NullPointerException(), StorageUtil.Companion::class.java.name)
            }
        }

        /**
         * Sits under filesDir rather than the cache directory.
         */
        fun getSoDir(): File = File("${AppContext.get().filesDir}${File.separator}so").apply { if (!exists()) mkdirs() }

        fun checkNotNullWithMessage(value: Any?, message: String) {
            if (value == null) {
                throw trimStackTrace(NullPointerException(message), StorageUtil.Companion::class.java.name)
            }
        }

        @JvmStatic
        fun checkNotNullWithName(value: Any?, name: String) {
            if (value == null) {
                throw trimStackTrace(NullPointerException("$name must not be null"), StorageUtil.Companion::class.java.name)
            }
        }

        /**
         * Always throws; there is no path that returns normally.
         */
        fun throwUninitializedProperty(name: String) {
            val e = UninitializedPropertyAccessException("lateinit property $name has not been initialized")
            throw trimStackTrace(e, StorageUtil.Companion::class.java.name)
        }

        /**
         * The message names the calling method, found by buildNullParameterMessage walking the
         * current thread's stack.
         */
        @JvmStatic
        fun checkParameterNotNull(value: Any?, name: String) {
            if (value == null) {
                throw trimStackTrace(NullPointerException(buildNullParameterMessage(name)), StorageUtil.Companion::class.java.name)
            }
        }

        /**
         * Creates both levels, thunder and then the named subdirectory, before returning the
         * subdirectory.
         */
        fun getThunderDir(name: String): File {
            val dir = File("${getCacheDirPath()}${File.separator}thunder")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val subDir = File(dir, name)
            if (!subDir.exists()) {
                subDir.mkdirs()
            }
            return subDir
        }

        fun checkArgumentNotNull(value: Any?, name: String) {
            if (value == null) {
                throw trimStackTrace(IllegalArgumentException(buildNullParameterMessage(name)), StorageUtil.Companion::class.java.name)
            }
        }

        /**
         * The accepted range is 2 through 36 inclusive; radix 37 or 1 throws, and 16 is returned
         * unchanged.
         */
        fun checkRadix(radix: Int): Int {
            val range = IntRange(2, 36)
            if (radix !in 2..range.last) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
            return radix
        }

        /**
         * Recurses depth-first so children are deleted before their directory, since File.delete
         * fails on a non-empty directory. A failed delete is silent; only successful deletes are
         * logged.
         */
        fun deleteRecursively(file: File?) {
            if (file == null) return
            
            if (file.isDirectory) {
                for (child in listFilesSafe(file)) {
                    deleteRecursively(child)
                }
            }
            
            val deleted = file.delete()
            if (deleted) {
                Log.d("e", "Deleted:" + file.absolutePath)
            }
        }

        fun getTvDir(): File {
            val dir = File("${Environment.getExternalStorageDirectory()}${File.separator}TV")
            if (!dir.exists()) dir.mkdirs()
            return dir
        }

        /**
         * Returns three entries: the input array, then two 8-byte native-order nanosecond values.
         * The first comes from the little-endian 16-bit value in bytes 10 and 11, and the second
         * from a fixed 3840 samples, which is 80,000,000 ns at 48 kHz. Input shorter than 12 bytes
         * throws ArrayIndexOutOfBoundsException.
         */
        fun buildPacketList(bs: ByteArray): List<Any> {
            val l = samplesToNanos((bs[10].toInt() and 0xFF or ((bs[11].toInt() and 0xFF) shl 8)).toLong())
            val l2 = samplesToNanos(3840L)
            return arrayListOf<Any>(
                bs,
                longToBytes(l),
                longToBytes(l2)
            )
        }

        fun isEndTagNamed(parser: XmlPullParser, name: String): Boolean =
            parser.eventType == XmlPullParser.END_TAG && parser.name == name

        fun isStartTagNamed(parser: XmlPullParser, name: String): Boolean =
            isStartTag(parser) && parser.name == name

        fun getCacheDirPath(): File = AppContext.get().cacheDir

        fun isWhitespaceOrSpace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        /**
         * The file name is ApiCallback.md5 of the name plus .jar, so the same name always maps to
         * the same file.
         */
        fun getJarFileForName(name: String): File = File(getJarDir(), "${api.ApiCallback.md5(name)}.jar")

        @JvmStatic
        fun getCacheFile(name: String): File = File(getCacheDirPath(), name)

        /**
         * A null listing, from a non-directory or an I/O error, becomes an empty list.
         */
        fun listFilesSafe(file: File): List<File> = file.listFiles()?.toList() ?: emptyList()

        /**
         * Every occurrence of file:/ is replaced, not only a leading one. The external-storage
         * candidate is checked first, then the stripped path, and if neither exists the raw path
         * is returned unchanged.
         */
        fun resolveFile(path: String): File {
            val fileV = File(path.replace("file:/", ""))
            val fileExternal = File(path.replace("file:/", getExternalStoragePath()))
            return when {
                fileExternal.exists() -> fileExternal
                fileV.exists() -> fileV
                else -> File(path)
            }
        }

        /**
         * Leaves the connection alone when it is null or a hint is already set. Otherwise it walks
         * up the parent chain and copies the hint of the first WithHint ancestor. The walk stops
         * at the first parent that is not a View, such as the view root.
         */
        fun applyEditorHint(connection: InputConnection?, editorInfo: EditorInfo, v: View): InputConnection? {
            if (connection == null || editorInfo.hintText != null) return connection
            
            var p = v.parent
            while (true) {
                if (p !is View) return connection
                if (p is WithHint) {
                    editorInfo.hintText = p.hint
                    return connection
                }
                p = p.parent
            }
        }

        fun printError(e: Throwable) {
            e.printStackTrace()
        }

        /**
         * Reads a single block sized by available(), decodes it as UTF-8 and closes the stream via
         * use. An IOException is printed and yields an empty string.
         */
        fun readStreamAsString(stream: InputStream): String {
            return try {
                stream.use {
                    val bytes = ByteArray(stream.available())
                    stream.read(bytes)
                    String(bytes, StandardCharsets.UTF_8)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Any exception, including a missing file, yields an empty string instead of throwing.
         */
        fun readFileAsString(path: String): String {
            return try {
                readStreamAsString(FileInputStream(resolveFile(path)))
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Rhino runs interpreted at optimization level -1, and initSafeStandardObjects leaves the
         * scope without Java class access. The script is evaluated first so it can define a global
         * function called name. That function is then called with args as strings. If no such
         * function exists, the cast throws ClassCastException. Context.exit in finally balances
         * Context.enter even when evaluation throws.
         */
        fun evaluateScript(script: String, name: String, vararg args: String): String {
            try {
                val cx = Context.enter()
                cx.optimizationLevel = -1
                val scope = cx.initSafeStandardObjects()
                cx.evaluateString(scope, script, name, 1, null)
                val function = scope.get(name, scope) as Function
                val result = function.call(cx, scope, scope, args)
                return result.toString()
            } finally {
                Context.exit()
            }
        }

        /**
         * Converts a 48 kHz sample count to nanoseconds, multiplying before dividing to keep
         * precision: 960 samples give 20,000,000 ns.
         */
        fun samplesToNanos(samples: Long): Long = samples * 1000000000 / 48000

        // Drops every stack frame up to and including the last one belonging to the given class.
        fun trimStackTrace(throwable: Throwable, name: String): Throwable {
            // If no frame matches, index stays -1 and the whole trace is kept. If frames 0 to 2
            // match, the trace starts at frame 3.
            val stackTrace = throwable.stackTrace
            var index = -1
            val size = stackTrace.size
            for (i in 0 until size) {
                // The static bridge of a companion function counts as the companion's frame.
                if (name == stackTrace[i].className || name == stackTrace[i].className + "\$Companion") {
                    index = i
                }
            }
            val newIndex = index + 1
            val trimmedStack = stackTrace.copyOfRange(newIndex, size)
            throwable.stackTrace = trimmedStack
            return throwable
        }

        /**
         * Wraps the block in a GeneratorSequence without running it.
         */
        fun wrapSuspendFunction(block: Lambda2): LazySequence = GeneratorSequence(block)

        /**
         * Stores the owner as a view tag; passing null clears it.
         */
        fun setViewTreeLifecycleOwner(v: View, owner: LifecycleOwner?) {
            v.setTag(R.id.view_tree_lifecycle_owner, owner)
        }

        /**
         * Rethrows the exception held in an Outcome.Failure; any other value, including null,
         * returns normally.
         */
        fun throwOnFailure(result: Any?) {
            if (result is Outcome.Failure) throw result.exception
        }

        /**
         * Sizes the result from collection.size but trusts the iterator. If it yields fewer
         * elements, the array is trimmed to the count read. If it yields more, the array grows.
         */
        fun collectionToArray(collection: Collection<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) return EMPTY_ARRAY
            
            val iterator = collection.iterator()
            if (!iterator.hasNext()) return EMPTY_ARRAY
            
            var result = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                val current = index + 1
                result[index] = iterator.next()
                if (current >= result.size) {
                    if (!iterator.hasNext()) return result
                    // Grow by roughly 1.5x when the collection yields more elements than it reported.
                    var newSize = (current * 3 + 1) ushr 1
                    if (newSize <= current) {
                        if (current >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return result.copyOf(current)
                }
                index = current
            }
        }

        /**
         * First removes any span of the same class with exactly the same range and
         * SPAN_EXCLUSIVE_EXCLUSIVE flags, so repeated calls do not stack duplicate spans at one
         * range.
         */
        fun setExclusiveSpan(spannable: Spannable, spanType: Any, start: Int, end: Int) {
            val spans = spannable.getSpans(start, end, spanType.javaClass)
            for (other in spans) {
                if (spannable.getSpanStart(other) == start && 
                    spannable.getSpanEnd(other) == end && 
                    spannable.getSpanFlags(other) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    spannable.removeSpan(other)
                }
            }
            spannable.setSpan(spanType, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Follows the toArray(T[]) contract. An empty collection writes null into slot 0 of a
         * non-empty array. A collection that fits fills the given array. A larger one gets a new
         * array of the same component type. The same grow rule as collectionToArray applies if the
         * iterator yields extra elements.
         */
        fun collectionToTypedArray(collection: Collection<Any?>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
                return array
            }
            
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.size > 0) {
                    array[0] = null
                }
                return array
            }
            
            var result = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            
            var index = 0
            while (true) {
                val current = index + 1
                result[index] = iterator.next()
                if (current >= result.size) {
                    if (!iterator.hasNext()) return result
                    var newSize = (current * 3 + 1) ushr 1
                    if (newSize <= current) {
                        if (current >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // When the caller's array was used and has room, the slot after the last
                    // element is set to null to mark the end; a newly allocated array is trimmed
                    // to size instead.
                    return if (result === array) {
                        array[current] = null
                        array
                    } else {
                        result.copyOf(current)
                    }
                }
                index = current
            }
        }

        /**
         * Alpha becomes a fraction with three decimals: alpha 255 gives 1.000 and 128 gives 0.502,
         * so opaque red formats as rgba(255,0,0,1.000).
         */
        fun colorToRgbaString(color: Int): String {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val alpha = Color.alpha(color) / 255.0
            return MediaUtil.formatInvariant("rgba(%d,%d,%d,%.3f)", red, green, blue, alpha)
        }

        fun areEqual(a: Any?, b: Any?): Boolean = a == b

        /**
         * Mirrors use: with no pending throwable a close failure propagates. With a pending one,
         * the close failure is added as suppressed so the original exception stays primary.
         */
        fun closeFinally(closeable: Closeable?, throwable: Throwable?) {
            if (closeable == null) return
            
            if (throwable == null) {
                closeable.close()
                return
            }
            
            try {
                closeable.close()
            } catch (closeThrowable: Throwable) {
                throwable.addSuppressed(closeThrowable)
            }
        }

        /**
         * Only IOException from close is swallowed; other exceptions still propagate.
         */
        fun closeQuietly(closeable: DataSource?) {
            if (closeable == null) return
            try {
                closeable.close()
            } catch (e: IOException) {
            }
        }

        /**
         * Follows cause links to the last throwable in the chain; a throwable with no cause
         * returns itself.
         */
        fun getRootCause(throwable: Throwable?): Throwable {
            if (throwable == null) {
                throw IllegalArgumentException("Cannot unwrap null throwable")
            }
            var current: Throwable = throwable
            var t: Throwable? = throwable
            while (t != null) {
                current = t
                t = t.cause
            }
            return current
        }

        fun compareInts(a: Int, b: Int): Int {
            return if (a < b) -1 else if (a == b) 0 else 1
        }

        /**
         * makeWritable creates the file before the stream opens it. The stream is flushed and
         * closed by use, and the original file argument is returned.
         */
        @JvmStatic
        fun writeBytesToFile(file: File, bytes: ByteArray): File {
            val newFile = makeWritable(file)
            FileOutputStream(newFile).use { stream ->
                stream.write(bytes)
                stream.flush()
            }
            return file
        }

        /**
         * Compiles without running, so a syntax error throws from compileString while the script's
         * code never executes.
         */
        fun validateScript(script: String) {
            try {
                val cx = Context.enter()
                cx.optimizationLevel = -1
                cx.compileString(script, null, 1, null)
            } finally {
                Context.exit()
            }
        }

        /**
         * Uses the platform's native byte order, so the byte layout depends on the device rather
         * than being fixed big-endian.
         */
        fun longToBytes(value: Long): ByteArray {
            return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array()
        }

        /**
         * Opening the source throws FileNotFoundException before any destination is touched if src
         * is missing.
         */
        fun copyFile(src: File?, dest: File?) {
            val stream = FileInputStream(src)
            copyStreamToFile(stream, dest)
        }

        fun copyStreamToFile(inputStream: InputStream?, file: File?) {
            // Copies in 8 KB chunks. Both streams are closed, and a failed copy throws to the caller.
            inputStream!!.use {
                val buffer = ByteArray(8192)
                // makeWritable runs first, so a missing destination file is created before
                // FileOutputStream truncates it.
                FileOutputStream(makeWritable(file)).use { outputStream ->
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, read)
                    }
                }
            }
        }

        /**
         * Only the upper bound is checked; toIndex equal to size is allowed.
         */
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).");
            }
        }

        /**
         * Creates the file if absent and sets owner read, write and execute. Any failure,
         * including a null file, is printed and swallowed. The same reference is returned, so null
         * in gives null out.
         */
        fun makeWritable(file: File?): File? {
            val targetFile = file
            try {
                if (!targetFile!!.canWrite()) {
                    targetFile.setWritable(true)
                }
                if (!targetFile.exists()) {
                    targetFile.createNewFile()
                }
                targetFile.setReadable(true)
                targetFile.setWritable(true)
                targetFile.setExecutable(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return targetFile
        }

        /**
         * For null it appends only null. Otherwise it appends the simple class name, or for
         * anonymous classes the part of the full name after the last dot, then an opening brace
         * and the hex identity hash, for example Foo{1b6d3586.
         */
        fun appendSimpleNameAndHash(obj: Any?, sb: StringBuilder) {

            val name = if (obj == null) {
                "null"
            } else {
                var simpleName = obj.javaClass.simpleName
                if (simpleName.isEmpty()) {
                    simpleName = obj.javaClass.name
                    val lastDot = simpleName.lastIndexOf('.')
                    if (lastDot > 0) {
                        simpleName = simpleName.substring(lastDot + 1)
                    }
                }
                sb.append(simpleName)
                sb.append('{')
                Integer.toHexString(System.identityHashCode(obj))
            }
            sb.append(name)
        }

        /**
         * Wraps the exception so throwOnFailure can later rethrow it.
         */
        fun createFailure(exception: Throwable): Any {
            return Outcome.Failure(exception)
        }

        // Names the first caller outside this helper in the message.
        fun buildNullParameterMessage(name: String): String {
            // The first loop skips frames up to the companion's first frame. The second skips past
            // all frames of the companion and the outer class, leaving the method that called the
            // check.
            val stack = Thread.currentThread().stackTrace
            val className = StorageUtil.Companion::class.java.name
            var index = 0
            while (!stack[index].className.equals(className)) index++
            while (stack[index].className.equals(className) || stack[index].className.equals(StorageUtil::class.java.name)) index++
            val element = stack[index]
            return "Parameter specified as non-null is null: method ${element.className}.${element.methodName}, parameter $name"
        }

        /**
         * Example: mp4 becomes .mp4,.mp4 * with the glob used as is.
         */
        fun buildMatchPattern(glob: String): String = ".$glob,.$glob *"

        /**
         * Compares upper-case forms and then the lower case of those, so characters whose case
         * mappings are not symmetric still match when ignoreCase is set.
         */
        fun equalsChar(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            if (c1 == c2) return true
            if (!ignoreCase) return false
            val upper1 = Character.toUpperCase(c1)
            val upper2 = Character.toUpperCase(c2)
            if (upper1 != upper2 && Character.toLowerCase(upper1) != Character.toLowerCase(upper2)) {
                return false
            }
            return true
        }

        // Spreads the bits apart and stores them on the odd bit positions (mask 0xAAAAAAAAAAAAAAAA) of two limbs.
        fun spreadBitsInto(lo: Long, limbs: LongArray, offset: Int) {
            val spread = androidx.leanback.widget.d_2.f(androidx.leanback.widget.d_2.f(androidx.leanback.widget.d_2.f(androidx.leanback.widget.d_2.f(androidx.leanback.widget.d_2.f(lo, 4294901760L, 16), 280375465148160L, 8), 67555025218437360L, 4), 868082074056920076L, 2), 2459565876494606882L, 1)
            limbs[offset] = (spread shl 0) and -0x5555555555555556L
            limbs[offset + 1] = (spread shl 1) and -0x5555555555555556L
        }

        /**
         * Returns the value of the first attribute with a matching name, or null when none matches
         * or the tag has no attributes.
         */
        fun getAttributeValueByName(parser: XmlPullParser, name: String): String? {
            var value: String? = null
            val attrCount = parser.attributeCount
            var index = 0
            while (true) {
                if (index < attrCount) {
                    if (parser.getAttributeName(index) == name) {
                        value = parser.getAttributeValue(index)
                        break
                    }
                    index++
                } else {
                    break
                }
            }
            return value
        }

        // Frame count from the TOC byte times the frame duration of the config, in microseconds.
        fun parseOpusFrameDuration(firstByte: Byte, secondByte: Byte): Long {
            // Example: TOC byte 0x78 (120) has frame code 0, so 1 frame. Config is 15, so the
            // range of 12 or more applies with sizeIndex 3 and bit 1, giving 10000 shl 1 = 20000
            // µs. With frame code 3, the frame count comes from the low 6 bits of the second byte.
            val asInt = firstByte.toInt() and 255
            val frameCount = when (asInt and 0x3) {
                0 -> 1
                1, 2 -> 2
                else -> secondByte.toInt() and 63
            }
            val config = asInt shr 3
            val sizeIndex = config and 0x3
            return if (config >= 16) {
                frameCount * (2500 shl sizeIndex).toLong()
            } else if (config >= 12) {
                frameCount * (10000 shl (sizeIndex and 1)).toLong()
            } else if (sizeIndex == 3) {
                frameCount * 60000L
            } else {
                frameCount * (10000 shl sizeIndex).toLong()
            }
        }

        /**
         * checkParameterNotNull always throws here because its value is null, so the caller gets a
         * message naming the <this> parameter.
         */
        fun unsupportedReceiver(): Continuation {
            checkParameterNotNull(null, "<this>")
            throw NullPointerException()
        }

        /**
         * True only when every bit of source is set in the event's source mask.
         */
        fun hasSource(event: MotionEvent, source: Int): Boolean =
            (event.source and source) == source

        fun isStartTag(parser: XmlPullParser): Boolean =
            parser.eventType == XmlPullParser.START_TAG
    }

    open fun notImplementedWithArg(name: String) {
        throw NullPointerException()
    }

    /**
     * True only for instances of the ExtendedStorageUtil subclass.
     */
    val isFlagged: Boolean
        get() = this is ExtendedStorageUtil

    open fun notImplemented() {
        throw NullPointerException()
    }

    /**
     * Puts the list under key c and the long under key d. It marshalls them through a pooled
     * Parcel and recycles the Parcel only after the bytes are copied out.
     */
    fun toParcelBytes(list: List<*>, value: Long): ByteArray {
        val bundle = Bundle().apply {
            putParcelableArrayList("c", BundleUtil.toBundleArrayList(list))
            putLong("d", value)
        }
        val parcel = Parcel.obtain()
        parcel.writeBundle(bundle)
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes
    }

    open fun notImplementedString(name: String) {
        throw NullPointerException()
    }

    override fun onActivityAttached(activity: Activity) {
    }

    /**
     * The data must be a ByteBuffer; an IOException is logged when debug logging is enabled and
     * reported as false. A wrong type throws ClassCastException, which is not caught.
     */
    override fun encodeToFile(data: Any?, file: File, options: Options): Boolean {
        var success = false
        try {
            ByteBufferUtil.toFile(data as ByteBuffer, file)
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
        }
        return success
    }

    override fun onReset() {
    }

    /**
     * Returns the resource unchanged, ignoring options.
     */
    override fun transformValue(value: Resource, options: Options): Resource {
        return value
    }

    override fun onEventReceived(event: SeekMap) {
    }

    fun moveToPoint(x: Float, y: Float, z: Float, target: ShapePath) {
        target.lineTo(x, 0.0f)
    }

    /**
     * Ignores both arguments and returns a new DummyTrackOutput each time.
     */
    override fun createBuffer(memorySize: Int, op: Int): TrackOutput {
        return DummyTrackOutput()
    }
}
