stream classic
