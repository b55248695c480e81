package com.alvotia.internal

import java.io.IOException
import java.io.InputStream
import java.util.Scanner

class ProcessRunner {
    private var runtime: Runtime? = null

    @Synchronized
    fun getRuntime(): Runtime? = try {
        if (runtime == null) runtime = Runtime.getRuntime()
        runtime
    } catch (e: Throwable) {
        null
    }

    fun grepProcessOutput(commandFormat: String, keywords: Set<String>): ArrayList<String>? {
        val out = ArrayList<String>()
        if (keywords.isNotEmpty()) {
            var input: InputStream? = null
            try {
                input = getRuntime()?.exec(commandFormat.format(android.os.Process.myPid()))?.inputStream
            } catch (e: Throwable) {
                input = null
            }
            if (input == null) return null
            input.let { stream ->
                Scanner(stream).let {
                    while (it.hasNextLine()) {
                        val line = it.nextLine().lowercase()
                        for (token in keywords) {
                            if (line.contains(token)) {
                                out.add(line)
                                break
                            }
                        }
                    }
                    it.close()
                }
            }
        }
        return out
    }

    @Throws(IOException::class)
    fun execFirstLine(command: Array<String>, environment: Array<String>): String? {
        var stream: InputStream? = null
        var scanner: Scanner? = null
        val line: String = try {
            val process: Process = getRuntime()?.exec(command, environment) ?: return null
            val input: InputStream = process.inputStream ?: return null
            stream = input
            val reader = Scanner(input)
            scanner = reader
            if (reader.hasNext()) reader.nextLine() else ""
        } catch (e: Throwable) {
            scanner?.close()
            stream?.close()
            return null
        }
        scanner?.close()
        stream?.close()
        return line
    }
}
