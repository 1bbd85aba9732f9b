stream nature
