stream toon
