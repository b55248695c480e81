/*
 * Named operand whose value is looked up through the VariableMapper each time it is converted for
 * evaluation; its name is checked when it is constructed.
 */
package com.telvilia.mobile.common.exposurestrategy

class Variable(private val name: String) : Operand {

    companion object {
        val pattern: Regex = Regex("[A-Z][_A-Z0-9]*")
    }

    init {
        // The whole name must match, so "A_1" passes, while "a" or "1A" throws
        // IllegalArgumentException.
        require(pattern.matches(name)) { "name must match the pattern: /$pattern/" }
    }

    override fun toString(): String {
        return name
    }

    override fun toDeterminativeElement(variableMapper: VariableMapper): DeterminativeOperand {
        return variableMapper.map(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Variable) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
