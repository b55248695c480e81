/*
 * A checked exception that Transformer.transform declares, carrying only a nullable message.
 */
package com.telvilia.mobile.logger;

import org.jetbrains.annotations.Nullable;

public final class TransformerException extends Exception
{
    public TransformerException(@Nullable String message)
    {
        super(message);
    }
}
