package com.alvotia.internal;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProviderHolder {
    public final ProcessRunner runtimeProvider;
    public final Lazy cached$delegate;
    public final FileSizeReader fileReader;

    public ProviderHolder(ProcessRunner runtimeCommandProvider, FileSizeReader systemFileReader) {
        this.runtimeProvider = runtimeCommandProvider;
        this.fileReader = systemFileReader;
        this.cached$delegate = LazyKt.lazy(new GuardedCallLambda(this));
    }

    // Reads the first line (at most 512 chars) of a file and of a command's output.
    public static final StringPair4 readValues(ProviderHolder holder) {
        String path = (String) LazyHolder.FILE_PATH.getValue();
        String fileLine;
        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder(512);
            reader = new BufferedReader(new FileReader(path));
            String line = reader.readLine();
            if (line != null) {
                builder.append(line, 0, Math.min(line.length(), 512));
            }
            fileLine = builder.toString();
        } catch (Throwable e) {
            fileLine = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
        }

        String command = (String) LazyHolder.COMMAND.getValue();
        String commandLine = null;
        Process process = null;
        BufferedReader processReader = null;
        try {
            StringBuilder builder = new StringBuilder();
            Runtime runtime = holder.runtimeProvider.getRuntime();
            if (runtime != null) {
                process = runtime.exec(command);
            } else {
                process = null;
            }
            processReader = new BufferedReader(new InputStreamReader(process != null ? process.getInputStream() : null));
            String line = processReader.readLine();
            if (line != null) {
                commandLine = builder.append(line, 0, Math.min(line.length(), 512)).toString();
            }
        } catch (Throwable ignored) {
        } finally {
            if (processReader != null) {
                try {
                    processReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return new StringPair4(fileLine, commandLine);
    }
}
